package app.utils

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import logging.Logger

/**
 * color is a colour resource id. A failed lookup is logged and the tint is left unchanged.
 */
fun View.setBackgroundTintColor(color: Int) {
    try {
        backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, color)
        )
    } catch (e: Exception) {
        Logger.logException(e)
    }
}

/** Tints the background with the colour resource [color], keeping the background's shape. */
fun View.setViewBackgroundColor(color: Int) = setBackgroundTintColor(color)
