/*
 * Runs Google sign-in from an activity and reports each outcome to a listener. configure builds a
 * client that requests an ID token and email, registers an activity-result launcher and, when
 * enabled, creates a Firebase helper. signIn launches the Google intent through that launcher.
 * handleResult pulls the ID token from the returned intent and reports success either through
 * Firebase or directly as a Google result.
 */
package auth

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import androidx.activity.result.contract.ActivityResultContracts
import logging.logError
import socialauth.AuthResult
import socialauth.AuthResultListener
import login.FirebaseAuthHelper

class GoogleAuthProvider(
    private val activity: AppCompatActivity,
    private val authResultListener: AuthResultListener
) : AuthProvider {

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Non-null only when the params enabled Firebase; whether it is set decides which success
     * result handleResult reports.
     */
    private var firebaseAuth: FirebaseAuthHelper? = null

    override fun signIn() {
        // If configure has not been called, signIn does nothing, and onAuthStart is not called
        // either.
        if (!this::googleSignInClient.isInitialized) return
        authResultListener.onAuthStart()
        val signInIntent = googleSignInClient.signInIntent
        launcherResult.launch(signInIntent)
    }

    override fun configure(params: GoogleAuthParams) {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(params.googleClientId)
            .requestEmail()
            .build()
        if (params.firebaseProviderEnabled) {
            firebaseAuth = FirebaseAuthHelper(activity)
        }
        googleSignInClient = GoogleSignIn.getClient(activity, options)
        // AndroidX requires this registration before the activity is started, so configure must
        // run early, such as in onCreate.
        launcherResult = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleResult)
    }

    private fun handleResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                try {
                    // A successful account with no ID token becomes an internal-error
                    // ApiException, so it goes down the same error path as a failed sign-in.
                    val token = task.getResult(ApiException::class.java).idToken
                        ?: throw ApiException(Status.RESULT_INTERNAL_ERROR)
                    // send tokens to firebase
                    firebaseAuth?.signIn(
                        token,
                        { authResultListener.onAuthSuccess(AuthResult.Firebase(it)) },
                        authResultListener::onAuthError
                    )

                    // do without firebase
                    if (firebaseAuth == null) {
                        authResultListener.onAuthSuccess(AuthResult.Google(token))
                    }
                } catch (error: ApiException) {
                    error.logError("Google sign in failed")
                    authResultListener.onAuthError(error)
                }
            }

            // A cancel maps to onAuthCancel; any other result code is ignored and the listener
            // gets no callback.
            Activity.RESULT_CANCELED -> {
                authResultListener.onAuthCancel()
            }

            else -> Unit
        }
    }
}
