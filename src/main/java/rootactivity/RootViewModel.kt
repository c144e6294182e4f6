/*
 * Requests the current user through the repository only when authorized, and logs any exception
 * instead of rethrowing it. hasFullAccess is true when isAdmin or isPremium is true.
 */
package rootactivity

import app.arch.BaseViewModel
import logging.logError
import sticker.model.repository.UserRepository

class RootViewModel(val userRepository: UserRepository) : BaseViewModel() {

    fun requestUser() = launchViewModelScope {
        try {
            with(userRepository) {
                if (!isAuthorized()) return@launchViewModelScope
                requestUser()
            }
        } catch (error: Exception) {
            error.logError()
        }
    }

    val hasFullAccess get() = with(userRepository) { isAdmin() || isPremium() }
}
