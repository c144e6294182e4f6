package loading

import kotlinx.coroutines.CancellationException

/**
 * Runs a load and hands any failure except cancellation to [onError].
 */
class StickerLoader(private val onError: (Throwable) -> Unit) {

    suspend fun load(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
