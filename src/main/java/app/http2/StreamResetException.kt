/*
 * IOException for a reset stream that keeps its ErrorCode as a field.
 */
package app.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(@JvmField val errorCode: ErrorCode) :
    IOException("stream was reset: $errorCode")
