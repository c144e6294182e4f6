/*
 * Keeps the signed-in user in step across stored preferences, an in-memory state flow and the
 * server. Each sign-in path calls the API and hands the response to authorize, which stores the
 * bearer token and user, pushes the user into the flow and publishes Login through the middleware.
 * Logout posts to the server and then publishes Logout, and the init subscription clears storage,
 * token and flow. The LiveData properties derive from the flow, while the synchronous checks read
 * the stored user directly.
 */
package sticker.model.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import io.paperdb.Paper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.Logger
import sticker.model.ApiService
import sticker.model.entity.User
import sticker.model.mapper.toModel
import sticker.model.request.AuthFirebaseRequest
import sticker.model.request.AuthGoogleRequest
import sticker.model.request.AuthPushTokenRequest
import sticker.model.request.LogoutRequest
import sticker.model.request.SubmitLoginRequest
import sticker.model.request.SubmitRegisterRequest
import sticker.model.response.SubmitAuthResponse
import sticker.model.room.dao.UserDao
import core.PreferencesStore
import core.UserPreferences
import util.orFalse

class UserRepositoryImpl(
    private val apiService: ApiService,
    private val userDao: UserDao,
    private val keyValueStorage: PreferencesStore,
    private val database: UserPreferences,
    private val middleware: RepositoryMiddleware
) : UserRepository {
    /**
     * Seeded from the stored user so observers see a restored session at startup; a StateFlow
     * drops values equal to its current one.
     */
    private val _currentUser = MutableStateFlow(database.user)
    override val currentUser: LiveData<User?> = _currentUser.asLiveData()
    /**
     * Every non-null user maps to true, so distinctUntilChanged stops a profile refresh or a new
     * sign-in from re-emitting true.
     */
    override val isAuthorized: LiveData<Boolean> = AuthorizedFlow(_currentUser).distinctUntilChanged().asLiveData()
    /**
     * Not de-duplicated, so each new user value re-emits the premium flag even when it is
     * unchanged.
     */
    override val isPremium: LiveData<Boolean> = PremiumFlow(_currentUser).asLiveData()

    init {
        // Clears the stored session when a logout event is published.
        middleware.subscribe { event ->
            when (event) {
                RepositoryMiddleware.MiddlewareEvent.Login -> {}
                RepositoryMiddleware.MiddlewareEvent.Logout -> {
                    database.close()
                    keyValueStorage.setBearerToken(null)
                    // The flow is cleared last, after storage and token, so observers reacting to
                    // null find no stored session left.
                    _currentUser.value = null
                }
                is RepositoryMiddleware.MiddlewareEvent.BookmarkCount -> {}
            }
        }
    }

    // Stores the session, publishes the user and sends the saved push token, if any.
    private suspend fun authorize(response: SubmitAuthResponse): User {
        // The token is saved before the user is published, so it is already stored when observers
        // of the new user run.
        keyValueStorage.setBearerToken(response.token)
        val user = response.user.toModel()

        database.user = user
        _currentUser.emit(user)
        middleware.emit(RepositoryMiddleware.MiddlewareEvent.Login)
        // Without a saved push token the user returns at once; with one, a failed upload throws
        // out of authorize after the session is already stored.
        val pushToken = getPushToken() ?: return user

        apiService.postUpdatePushToken(AuthPushTokenRequest(pushToken))
        Logger.e("push token: $pushToken")
        return user
    }

    private fun getPushToken(): String? {
        // Reads the push token from the default Paper book, or null when none was saved.
        return Paper.book().read("pushToken", null)
    }

    override fun isAdmin(): Boolean {
        // Having no stored user counts as not admin.
        val user = getCurrentUser() ?: return false
        return user.isAdmin()
    }

    override fun isLanguageSelected(): Boolean {
        return database.language != null
    }

    override suspend fun logout() {
        // A failed server call is only logged, so the local logout below still runs, for example
        // when offline.
        try {
            apiService.postLogout(LogoutRequest(getPushToken()))
        } catch (e: Exception) {
            Logger.exception(e)
        }

        middleware.emit(RepositoryMiddleware.MiddlewareEvent.Logout)
    }

    override suspend fun requestUser(): User {
        val user = apiService.getUser().toModel()
        // Refreshes the stored user and its bookmark count before publishing the user to the flow.
        database.user = user
        database.bookmarkCount = user.bookmarkCount
        _currentUser.emit(user)
        return user
    }

    override fun setLanguage(lang: String) {
        database.language = lang
    }

    override suspend fun signInWithFirebase(firebaseToken: String): User {
        val response = apiService.postAuthFirebase(AuthFirebaseRequest(firebaseToken))
        return authorize(response)
    }

    override suspend fun signInWithGoogle(idToken: String): User {
        val response = apiService.postAuthGoogle(AuthGoogleRequest(idToken))
        return authorize(response)
    }

    override suspend fun submitLogin(email: String, password: String): User {
        val response = apiService.postSubmitLogin(
            SubmitLoginRequest(
                email = email,
                password = password
            )
        )
        return authorize(response)
    }

    override suspend fun submitRegister(name: String, email: String, password: String): User {
        val response = apiService.postSubmitRegister(
            SubmitRegisterRequest(
                name = name,
                email = email,
                password = password
            )
        )
        return authorize(response)
    }

    override fun getCurrentUser(): User? {
        return database.user
    }

    override fun isAuthorized(): Boolean {
        // Reads storage rather than the flow, giving the stored state synchronously.
        return database.user != null
    }

    override fun isPremium(): Boolean {
        // False when no user is stored or the premium flag is null.
        return database.user?.isPremiumActive.orFalse()
    }

}
