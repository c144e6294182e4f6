/*
 * Gives views local names for four ui.bindings helpers. Each one passes its receiver and arguments
 * straight through and does no other work.
 */
package views

import android.view.View
import android.widget.TextView
import ui.bindings.applyGradient
import ui.bindings.enableEffect
import ui.bindings.hide
import ui.bindings.show

/** Both colors are color resource ids. */
fun TextView.gradient(startColor: Int, endColor: Int) = applyGradient(startColor, endColor)

fun View.makeVisible() = show()

fun View.makeHidden() = hide()

fun View.pressEffect() = enableEffect()
