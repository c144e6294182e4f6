/*
 * Exposes the repository's sticker list and the values derived from it, and runs emoji edits and
 * deletions, turning any Exception into a logged ShowError event. The mapped LiveData recompute on
 * each change to the list, while currentStickers and packId read whatever value is held at the
 * time of the call.
 */
package sticker.feature.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.arch.ViewModel
import core.ErrorMapper
import json.toJson
import logging.Logger
import sticker.feature.main.whatsapp.WhatsappStickerSender
import sticker.model.entity.Sticker
import sticker.model.repository.StickerRepository
import ui.resource.TextSource
import java.io.File

class StickerViewModel(private val repository: StickerRepository) : ViewModel<StickerViewModel.Event>() {

    sealed class Event : ViewModel.Event {
        data class ShowError(val message: TextSource) : Event()
    }

    /**
     * The other LiveData here are all derived from this one repository source.
     */
    val stickers: LiveData<List<Sticker>> = repository.getStickerList()

    val hasStickers: LiveData<Boolean> = stickers.map { it.isNotEmpty() }

    /**
     * Count against the 30 stickers a WhatsApp pack may hold.
     */
    val stickerCountText: LiveData<String> = stickers.map { "${it.size}/30" }

    /**
     * Returns an empty list while stickers has no value yet.
     */
    fun currentStickers(): List<Sticker> = stickers.value.orEmpty()

    /**
     * The identifier StickerContentProvider reports for the same stickers.
     */
    fun packId(): String = WhatsappStickerSender.packIdentifier(currentStickers().toJson())

    fun setEmoji(sticker: Sticker, emojiUnicode: String) = runCatchingError {
        repository.updateStickerEmoji(sticker, emojiUnicode)
    }

    fun deleteSticker(sticker: Sticker) = runCatchingError {
        repository.removeSticker(sticker)
        // The file is deleted only after the row is removed; if removeSticker throws, the file
        // stays and the error is shown. A failed delete returns false and is not reported.
        File(sticker.filePath).delete()
    }

    private fun runCatchingError(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.log(e)
            dispatch(Event.ShowError(ErrorMapper.mapError(e)))
        }
    }
}
