package login

import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

/**
 * Exchanges a Google ID token for a Firebase session and reports that session's ID token.
 * Callbacks are tied to the activity, so none arrive after it stops.
 */
class FirebaseAuthHelper(private val activity: AppCompatActivity) {

    fun signIn(googleIdToken: String, onSuccess: (String) -> Unit, onError: (Exception) -> Unit) {
        val credential = GoogleAuthProvider.getCredential(googleIdToken, null)
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .onSuccessTask { result ->
                val user = result?.user ?: throw IllegalStateException("Firebase returned no user")
                user.getIdToken(false)
            }
            .addOnSuccessListener(activity) { tokenResult ->
                tokenResult.token?.let(onSuccess) ?: onError(IllegalStateException("Firebase returned no token"))
            }
            .addOnFailureListener(activity) { onError(it) }
    }
}
