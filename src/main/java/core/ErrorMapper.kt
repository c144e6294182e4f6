/*
 * Turns any Throwable into UI text, choosing by exception type and, for API errors, by the first
 * matching condition.
 */
package core

import com.memestickermaker.R
import api.ApiException
import api.MessageException
import ui.resource.TextSource
import ui.resource.rawText
import ui.resource.stringRes

object ErrorMapper {
    /**
     * Map exceptions to user-friendly error messages to show at the UI
     */
    fun mapError(error: Throwable): TextSource {
        when (error) {
            is MessageException -> {
                // Shows the exception's own message as raw text, or the common error string when
                // that message is null.
                return error.message?.rawText() ?: R.string.common_error.stringRes()
            }

            is ApiException -> {
                // Checks run in order, so an error that is both a network error and
                // update-required gets the network message.
                val resId = when {
                    error.isNetworkError() -> R.string.common_network_error
                    error.isUpdateRequired() -> R.string.common_need_update_app
                    error.isUnauthorized() -> R.string.common_unauthorized
                    else -> R.string.common_server_error
                }
                return resId.stringRes()
            }

            else -> {
                return R.string.common_unknown_error.stringRes()
            }
        }
    }
}
