/*
 * Holds the Google client ID and a flag that turns on Firebase token exchange.
 */
package auth

data class GoogleAuthParams(
    val googleClientId: String,
    val firebaseProviderEnabled: Boolean,
)
