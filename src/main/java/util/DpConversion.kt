/*
 * Converts dp to pixels by multiplying by the display density.
 */
package util

import android.content.Context
import android.content.res.Resources
import kotlin.math.roundToInt

internal fun dpToPxDefault(dp: Int): Int{
    val density = Resources.getSystem().displayMetrics.density
    // Uses the system display metrics and truncates: 3 dp at density 2.625 is 7.875, giving 7,
    // where dpToPxRounded gives 8.
    return (dp * density).toInt()
}

internal fun Float.dpToPxFloat(context: Context): Float{
    val density = context.resources.displayMetrics.density
    return this * density
}

internal fun Int.dpToPxRounded(context: Context): Int{
    val density = context.resources.displayMetrics.density
    return (this*density).roundToInt()
}
