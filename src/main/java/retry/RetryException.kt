/*
 * Signals that a retried call failed; RetryHandler.handle receives it.
 */
package retry

class RetryException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
