/*
 * Builds the header values and logout listener that the API client's interceptors use, from the
 * preference store, user preferences and repository middleware passed in. Each header's value is a
 * getter, so it is worked out again on every read instead of being fixed at construction.
 */
package app.session

import java.util.Locale
import app.session.HeaderInterceptor.HeaderValue
import app.session.LogoutInterceptor.LogoutListener
import sticker.model.repository.RepositoryMiddleware
import core.PreferencesStore
import core.UserPreferences

class SessionConfig(
    keyValueStorage: PreferencesStore,
    database: UserPreferences,
    middleware: RepositoryMiddleware,
) {

    val logoutHandler: LogoutListener = LogoutHandler(keyValueStorage, database, middleware)

    private class LogoutHandler(
        private val keyValueStorage: PreferencesStore,
        private val database: UserPreferences,
        private val middleware: RepositoryMiddleware,
    ) : LogoutListener {
        // Clears the stored bearer token, closes the user preferences store, then emits a Logout
        // event, in that order.
        override fun onLogout() {
            keyValueStorage.setBearerToken(null)
            database.close()
            middleware.emit(RepositoryMiddleware.MiddlewareEvent.Logout)
        }
    }

    val authorizationHeader: HeaderValue = AuthorizationHeader(keyValueStorage)

    private class AuthorizationHeader(
        private val keyValueStorage: PreferencesStore,
    ) : HeaderValue {
        // Reads the token at each access, so a token saved after construction is picked up.
        override val value: String
            get() = "Bearer ${keyValueStorage.getBearerToken()}"
    }

    val languageHeader: HeaderValue = LanguageHeader(database)

    private class LanguageHeader(private val database: UserPreferences) : HeaderValue {
        // Uses the stored language when it is non-null. Otherwise it uses the device's default
        // locale language code.
        override val value: String
            get() = database.language ?: Locale.getDefault().language
    }

    val applicationHeader: HeaderValue = ApplicationHeader()

    /**
     * Returns the same constant on every read.
     */
    private class ApplicationHeader : HeaderValue {
        override val value: String
            get() = "sticker"
    }
}
