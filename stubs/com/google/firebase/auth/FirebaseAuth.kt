// Stand-in for Firebase Authentication (firebase-auth is not served): only the members the app
// calls. There is no Firebase backend here, so signing in with a Google credential makes a local
// session whose ID token is the Google ID token it was given; the app's server checks that token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}

class GetTokenResult internal constructor(val token: String?)

class FirebaseUser internal constructor(private val idToken: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseAuth private constructor() {

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val token = credential.idToken
        if (token.isNullOrEmpty()) {
            return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CREDENTIAL", "The credential holds no ID token"))
        }
        val user = FirebaseUser(token)
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
