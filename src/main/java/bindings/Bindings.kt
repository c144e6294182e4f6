/*
 * Top-level aliases for the ui.bindings view helpers, so callers can reach them under these names;
 * each function only forwards its arguments.
 */
package bindings

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.arch.ViewState
import ui.resource.TextSource
import ui.bindings.applyPressEffect as applyPressEffectTo
import ui.bindings.bindResult as bindResultTo
import ui.bindings.hide
import ui.bindings.makeInvisible
import ui.bindings.show

fun applyPressEffect(views: List<View>) = views.applyPressEffectTo()

fun View.gone() = hide()

fun View.visible() = show()

fun View.invisible() = makeInvisible()

/**
 * Passes every argument, in the same order, to bindResult on the LiveData of view states.
 */
fun bindResult(
  result: LiveData<ViewState<TextSource>>,
  lifecycleOwner: LifecycleOwner,
  dataBlock: View,
  emptyBlock: View,
  errorBlock: View,
  progressBlock: View,
  errorText: TextView,
  retryButton: Button,
  retry: () -> Unit
) = result.bindResultTo(lifecycleOwner, dataBlock, emptyBlock, errorBlock, progressBlock, errorText, retryButton, retry)
