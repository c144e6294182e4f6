package sticker.feature.maker

import com.memestickermaker.R
import ui.resource.TextSource
import ui.resource.stringRes

/**
 * State of the image preparation step (background removal, then saving).
 */
sealed class PrepareState {
    /**
     * Idle counts as neither terminal nor in progress; its label is the screen title.
     */
    object Idle : PrepareState()
    object Removing : PrepareState()
    object Saving : PrepareState()
    object Done : PrepareState()
    /**
     * Error is matched with is, the objects with ==; its label is the retry string.
     */
    data class Error(val error: TextSource) : PrepareState()

    /** True when processing has failed or is done. */
    val isTerminal: Boolean
        get() = this is Error || this == Done

    /** True while the background is being removed or the result is being saved. */
    val isInProgress: Boolean
        get() = this is Removing || this == Saving

    /** Text label for this state. */
    val label: TextSource
        get() = stringRes(
            when (this) {
                is Idle -> R.string.prepare_image_title
                is Removing -> R.string.prepare_image_status_removing
                is Saving -> R.string.prepare_image_status_saving
                is Done -> R.string.prepare_image_status_done
                is Error -> R.string.common_retry
            }
        )
}
