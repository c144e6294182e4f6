/*
 * Backs a login, registration and social sign-in screen. Form fields are LiveData, and the enabled
 * flags are derived from whether those fields are empty. Each submit reads the fields, validates
 * them into the error LiveData, and only then launches a coroutine through the shared runner. The
 * runner turns any failure into a Dialog event. The loading flag is raised inside each task, and
 * stopLoading is handed to runner.run. Navigation requests are emitted as UiState events for the
 * screen to act on.
 */
package sticker.feature.auth

import androidx.lifecycle.map
import app.arch.ViewModel
import com.memestickermaker.R
import core.ErrorMapper
import livedata.mutableLiveDataOf
import livedata.readOnly
import logging.Logger
import livedata.allEqualTo
import api.ApiException
import task.TaskRunner
import socialauth.AuthResult
import sticker.model.repository.UserRepository
import ui.resource.TextSource
import ui.resource.stringRes

class AuthViewModel(val userRepository: UserRepository) :
    ViewModel<AuthViewModel.UiState>() {

    val name = mutableLiveDataOf("")
    val email = mutableLiveDataOf("")
    val password = mutableLiveDataOf("")

    // Error states for form validation
    val nameError = mutableLiveDataOf<TextSource?>(null)
    val emailError = mutableLiveDataOf<TextSource?>(null)
    val passwordError = mutableLiveDataOf<TextSource?>(null)

    /**
     * Checks only that the fields are non-empty, not that they are valid. For example, the name
     * "a" enables the button, but validateRegisterForm rejects it because its length is 1, below
     * 2.
     */
    val registerEnabled = listOf(
        name.map { it.isNotEmpty() },
        email.map { it.isNotEmpty() },
        password.map { it.isNotEmpty() }
    ).allEqualTo(true)

    val loginEnabled = listOf(
        email.map { it.isNotEmpty() },
        password.map { it.isNotEmpty() }
    ).allEqualTo(true)

    /**
     * Shared failure handler for every task. It logs the error, and for an ApiException with code
     * wrong_password it clears the password and its error so the user retypes it. Any other
     * failure keeps the fields as they are. Each failure ends with a Dialog carrying the mapped
     * message.
     */
    private val runner = TaskRunner { e ->
        Logger.error(e)
        if (e is ApiException && e.errorCode == "wrong_password") {
            password.value = ""
            passwordError.value = null
        }
        dispatch(UiState.Dialog(ErrorMapper.mapError(e)))
    }

    private val loadingState = mutableLiveDataOf(false)
    val loading = loadingState.readOnly()

    fun startLoading() {
        loadingState.value = true
    }

    fun stopLoading() {
        loadingState.value = false
    }

    fun submitLogin() {
        // A null field is treated as empty, so validation still runs and marks the field as an
        // error.
        val email = email.value ?: ""
        val password = password.value ?: ""

        if (!validateLoginForm(email, password)) return

        submitLoginForm(email, password)
    }

    /**
     * Unlike the form submits, this task does not call startLoading itself.
     */
    fun signInWithSocialAuth(result: AuthResult) = launchViewModelScope {
        runner.run({ stopLoading() }) {
            when (result) {
                is AuthResult.Google -> userRepository.signInWithGoogle(result.token)
                is AuthResult.Firebase -> userRepository.signInWithFirebase(result.token)
            }
            // Reached only if the repository call returns without throwing; a throw goes to the
            // runner's handler instead.
            dispatch(UiState.AuthSucceeded)
        }
    }

    sealed class UiState : ViewModel.Event {
        object ShowRegister : UiState()
        object ShowLogin : UiState()
        object NavigateHome : UiState()
        object NavigateBack : UiState()
        object AuthSucceeded : UiState()
        data class Dialog(val message: TextSource) : UiState()
    }

    private fun submitLoginForm(email: String, password: String) = launchViewModelScope {
        runner.run({ stopLoading() }) {
            // Loading is raised only after validation has passed, so a rejected form never shows a
            // spinner.
            startLoading()
            userRepository.submitLogin(email, password)
            dispatch(UiState.AuthSucceeded)
        }
    }

    fun submitRegister() {
        val name = name.value ?: ""
        val email = email.value ?: ""
        val password = password.value ?: ""

        if (!validateRegisterForm(name, email, password)) return

        submitRegisterForm(name, email, password)
    }

    private fun submitRegisterForm(name: String, email: String, password: String) = launchViewModelScope {
        runner.run({ stopLoading() }) {
            startLoading()
            userRepository.submitRegister(name, email, password)
            dispatch(UiState.AuthSucceeded)
        }
    }

    private fun validateLoginForm(email: String, password: String): Boolean {
        // Every check runs even after an earlier one fails, so all field errors show at once. A
        // field that passes clears its old error.
        var isValid = true

        // Email validation
        if (!isValidEmail(email)) {
            emailError.value = R.string.auth_valid_email_incorrect.stringRes
            isValid = false
        } else {
            emailError.value = null
        }

        // Password validation
        if (!isValidPassword(password)) {
            // The "6" shown to the user must match the threshold in isValidPassword.
            passwordError.value = TextSource.FormattedStringRes(R.string.auth_valid_min, "6")
            isValid = false
        } else {
            passwordError.value = null
        }

        return isValid
    }

    private fun validateRegisterForm(name: String, email: String, password: String): Boolean {
        var isValid = true

        // Name validation
        if (!isValidName(name)) {
            // The "2" must match the threshold in isValidName.
            nameError.value = TextSource.FormattedStringRes(R.string.auth_valid_min, "2")
            isValid = false
        } else {
            nameError.value = null
        }

        // Email validation
        if (!isValidEmail(email)) {
            emailError.value = R.string.auth_valid_email_incorrect.stringRes
            isValid = false
        } else {
            emailError.value = null
        }

        // Password validation
        if (!isValidPassword(password)) {
            passwordError.value = TextSource.FormattedStringRes(R.string.auth_valid_min, "6")
            isValid = false
        } else {
            passwordError.value = null
        }

        return isValid
    }

    private fun isValidEmail(email: String): Boolean {
        // The value is trimmed before matching, so surrounding spaces pass. The untrimmed string
        // is what gets submitted.
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
    }

    private fun isValidName(name: String): Boolean {
        // Counts trimmed characters, so "  a " has length 1 and fails.
        return name.trim().length >= 2
    }

    private fun isValidPassword(password: String): Boolean {
        // For example, "12345 " trims to 5 characters and fails, although the untrimmed value is
        // what is sent.
        return password.trim().length >= 6
    }

    fun navigateBack() = dispatch(UiState.NavigateBack)

    fun showLogin() = dispatch(UiState.ShowLogin)

    fun showRegister() = dispatch(UiState.ShowRegister)

    fun navigateHome() = dispatch(UiState.NavigateHome)
}
