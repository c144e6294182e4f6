/*
 * Sign-in provider contract: configure with Google parameters, then call signIn.
 */
package auth

interface AuthProvider {
    fun signIn()

    fun configure(params: GoogleAuthParams)
}
