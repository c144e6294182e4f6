/*
 * Holds the sticker maker's editing state in LiveData and runs background removal on a submitted
 * image. submitImage stores a PrepareImage and starts processing. Processing swaps the input for
 * an Output carrying the URL the repository returns, and moves state from Removing to Saving, or
 * to Error on any exception. retry reruns the same step on whatever prepareImage holds. The text
 * fields feed buildTextInfo, which falls back to the first palette color, the first catalog font
 * and OUTLINE_SHADOW when a value is null.
 */
package sticker.feature.maker

import androidx.core.net.toFile
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.arch.ViewModel
import app.maker.TextConfig
import app.maker.TextDisplayType
import app.maker.items.ColorPalette
import app.maker.items.FontCatalog
import core.ErrorMapper
import errors.ErrorHandler
import logging.Logger
import sticker.model.entity.Sticker
import sticker.model.repository.StickerRepository
import ui.resource.TextSource
import util.orDefault
import java.io.File

class MakerViewModel(private val repository: StickerRepository) : ViewModel<MakerViewModel.Event>() {

    private val exceptionHandler = ErrorHandler { exception ->
        Logger.log(exception)
        dispatch(Event.Dialog(ErrorMapper.mapError(exception)))
    }

    sealed class Event : ViewModel.Event {
        data class Dialog(val text: TextSource) : Event()
    }

    val prepareImage = MutableLiveData<PrepareImage?>(null)

    /**
     * True whenever an image method is set, including after processing replaces it with its
     * output.
     */
    val hasImage = prepareImage.map { it != null }

    val state = MutableLiveData<PrepareState>(PrepareState.Idle)

    /**
     * Emits the mapped error text only in the Error state, and null for every other state.
     */
    val errorText = state.map { state ->
        when (state) {
            is PrepareState.Error -> state.error
            else -> null
        }
    }

    val loading = MutableLiveData(false)
    val text = MutableLiveData("")
    val textColor = MutableLiveData(ColorPalette.defaultColors().first())
    val textFont = MutableLiveData(FontCatalog.defaultFonts().first())
    val displayType = MutableLiveData<TextDisplayType?>(TextDisplayType.OUTLINE_SHADOW)

    fun submitImage(method: PrepareImage) {
        prepareImage.value = method
        sendImageProcessing()
    }

    fun showLoading() {
        loading.value = true
    }

    fun clearImage() {
        prepareImage.value = null
    }

    /**
     * Restores loading, text, color and display type to their start values; the selected font is
     * left as it is.
     */
    fun reset() {
        loading.value = false
        text.value = ""
        textColor.value = ColorPalette.defaultColors().first()
        displayType.value = TextDisplayType.OUTLINE_SHADOW
    }

    fun buildTextInfo(): TextConfig {
        return TextConfig(
            text = text.value.orEmpty(),
            textColor = textColor.value.orDefault(ColorPalette.defaultColors().first()),
            font = textFont.value.orDefault(FontCatalog.defaultFonts().first()),
            textDisplayType = displayType.value.orDefault(TextDisplayType.OUTLINE_SHADOW)
        )
    }

    fun isLoading() = loading.value.orDefault(false)

    /**
     * Runs processing again on whatever prepareImage currently holds, without changing it first.
     */
    fun retry() {
        sendImageProcessing()
    }

    fun saveSticker(file: File) {
        repository.addSticker(Sticker(file.path))
    }

    private fun sendImageProcessing() = launchViewModelScope {
        try {
            // With no method set the job ends before Removing is assigned, so state keeps its
            // previous value.
            val method = prepareImage.value ?: return@launchViewModelScope
            state.value = PrepareState.Removing
            when (method) {
                is PrepareImage.AIRemoveBackground -> {
                    // A null inputUri ends the job while state is already Removing, so it moves to
                    // neither Saving nor Error.
                    val inputUri = method.inputUri ?: return@launchViewModelScope
                    val url = repository.postImageRemoveBg(inputUri.toFile())
                    // Keeps the same method kind but swaps its data for the returned URL, which
                    // also notifies hasImage observers.
                    prepareImage.value = PrepareImage.AIRemoveBackground(PrepareImage.Data.Output(url))
                }

                is PrepareImage.Magic -> {
                    val inputUri = method.inputUri ?: return@launchViewModelScope
                    val url = repository.postImageRemoveBg(inputUri.toFile())
                    prepareImage.value = PrepareImage.Magic(PrepareImage.Data.Output(url))
                }

                else -> Unit
            }
            // Other PrepareImage kinds also reach this point without any request being made.
            state.value = PrepareState.Saving
        } catch (e: Exception) {
            // Any failure, such as a failed file conversion or request, becomes user-facing text
            // that errorText then exposes.
            state.value = PrepareState.Error(ErrorMapper.mapError(e))
            Logger.log(e)
        }
    }
}
