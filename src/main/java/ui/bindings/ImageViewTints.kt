/*
 * Tints an ImageView with one color for every view state, after passing it through resolveColor
 * with the view's context.
 */
package ui.bindings

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat
import util.resolveColor

fun ImageView.setTint(color: Int) =
  ImageViewCompat.setImageTintList(
    this,
    ColorStateList.valueOf(color.resolveColor(context))
  )
