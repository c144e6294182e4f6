/*
 * Callbacks through which a sign-in flow reports start, success, error or cancellation.
 */
package socialauth

interface AuthResultListener {
    fun onAuthStart()

    fun onAuthSuccess(result: AuthResult)

    fun onAuthError(e: Exception?)

    fun onAuthCancel()
}
