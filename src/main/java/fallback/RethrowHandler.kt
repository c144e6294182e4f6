/*
 * Retry handler that gives up by rethrowing the received exception unchanged.
 */
package fallback

import retry.RetryException
import retry.RetryHandler

class RethrowHandler<T> : RetryHandler<T> {
    @Throws(RetryException::class)
    override suspend fun handle(ex: RetryException): T {
        throw ex
    }
}
