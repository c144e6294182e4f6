/*
 * Paints a TextView's text with a linear gradient between two color resources.
 */
package ui.bindings

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import androidx.core.content.ContextCompat

/** Both colors are color resource ids. */
fun TextView.applyGradient(startColor: Int, endColor: Int) {
  // The gradient runs from the origin to (text width, textSize), so it spans the text as measured
  // now, and CLAMP repeats the end colors beyond that point.
  val width = paint.measureText(text.toString())
  val shader = LinearGradient(
    0f,
    0f,
    width,
    textSize,
    intArrayOf(
      ContextCompat.getColor(context, startColor),
      ContextCompat.getColor(context, endColor)
    ),
    null,
    Shader.TileMode.CLAMP
  )
  paint.shader = shader
}
