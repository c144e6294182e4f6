package app.http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Callbacks for one connection's streams, each keyed by streamId.
 */
interface StreamListener {

    /** Handle a new stream from this connection's peer. */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /** Handle response headers. */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /** Handle payload. */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /** Handle the peer canceling the stream. */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        /** A listener that discards incoming data. */
        @JvmField
        val NO_OP: StreamListener = object : StreamListener {

            // Every incoming stream gets true.
            override fun onRequest(streamId: Int, requestHeaders: List<Header>) = true

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean) = true

            // Skips exactly byteCount bytes, so the data is consumed from source even though it is
            // discarded.
            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                source.skip(byteCount.toLong())
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
