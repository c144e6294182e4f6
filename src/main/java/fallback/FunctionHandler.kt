/*
 * Retry handler that recovers by returning whatever the supplied function produces from the
 * exception.
 */
package fallback

import java.io.IOException
import retry.RetryException
import retry.RetryHandler

class FunctionHandler<T>(private val produceNewData: (RetryException) -> T) : RetryHandler<T> {
    @Throws(IOException::class)
    override suspend fun handle(ex: RetryException): T {
        return produceNewData(ex)
    }
}
