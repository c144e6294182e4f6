package task

import kotlinx.coroutines.CancellationException

/**
 * Runs a suspend block, hands any failure to onError and always calls onFinally afterwards.
 * Cancellation is passed on rather than reported.
 */
class TaskRunner(private val onError: (Throwable) -> Unit) {

    suspend fun run(onFinally: () -> Unit, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        } finally {
            onFinally()
        }
    }
}
