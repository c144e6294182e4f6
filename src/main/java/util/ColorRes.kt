/*
 * Turns a color resource id into its ARGB value via ContextCompat.
 */
package util

import android.content.Context
import androidx.core.content.ContextCompat

internal fun Int.resolveColor(context: Context): Int = ContextCompat.getColor(context, this)
