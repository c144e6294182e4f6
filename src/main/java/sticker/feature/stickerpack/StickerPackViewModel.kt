/*
 * Holds the profile image Uri that the sticker pack screen sets and turns exceptions into Dialog
 * events carrying mapped error text.
 */
package sticker.feature.stickerpack

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.net.Uri
import app.arch.ViewModel
import core.ErrorMapper
import errors.ErrorHandler
import logging.Logger
import ui.resource.TextSource
import sticker.model.entity.User
import sticker.model.repository.StickerRepository
import sticker.model.repository.UserRepository

class StickerPackViewModel(
    private val userRepository: UserRepository,
    private val stickerRepository: StickerRepository,
) : ViewModel<StickerPackViewModel.Event>() {


    /**
     * Each handled exception is logged first, then shown to the user as a Dialog event.
     */
    private val errorHandler = ErrorHandler { it: Exception ->
        Logger.log(it)
        dispatch(Event.Dialog(ErrorMapper.mapError(it)))
    }

    private val currentUser: LiveData<User?> = userRepository.currentUser

    /**
     * Null until the fragment publishes a copied image.
     */
    val profileImage = MutableLiveData<Uri?>(null)

    sealed class Event : ViewModel.Event {
        data class Dialog(val text: TextSource) : Event()
    }


}
