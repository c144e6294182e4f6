package socialauth

import auth.AuthProvider

/**
 * Dispatches a sign-in request to the provider configured for it.
 */
class SocialAuthManager(private val providers: Map<SocialProvider, AuthProvider>) {

    fun signIn(provider: SocialProvider) {
        providers[provider]?.signIn()
    }
}
