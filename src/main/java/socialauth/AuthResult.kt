package socialauth

/**
 * What a social provider hands back: a raw Google ID token, or the Firebase ID token it was
 * exchanged for.
 */
sealed class AuthResult {
    data class Google(val token: String) : AuthResult()
    data class Firebase(val token: String) : AuthResult()
}
