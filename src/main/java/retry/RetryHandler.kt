package retry

/**
 * Decides what a retried call gives once its retries have failed.
 */
interface RetryHandler<T> {
    suspend fun handle(ex: RetryException): T
}
