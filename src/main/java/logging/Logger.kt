package logging

import android.util.Log

/**
 * The app's log: messages go to android.util.Log under one tag, errors with their stack trace.
 */
object Logger {
    internal const val TAG = "StickerMaker"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun log(e: Throwable) = error(e)

    fun e(message: String) {
        Log.e(TAG, message)
    }

    fun error(e: Throwable) {
        Log.e(TAG, e.message, e)
    }

    fun logError(e: Throwable) = error(e)

    fun logException(e: Throwable) = error(e)

    fun exception(e: Throwable) = error(e)
}
