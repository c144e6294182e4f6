/*
 * Logs a throwable at error level, with its stack trace, under Logger's tag.
 */
package logging

import android.util.Log

fun Throwable.logError(message: String? = null) {
    Log.e(Logger.TAG, message ?: this.message, this)
}

fun logError(e: Throwable) = e.logError()
