/*
 * Declares the user account contract. Auth and premium state are offered as observable LiveData
 * and as immediate Boolean checks, alongside Google, Firebase and email sign-in, registration,
 * fetching the current user and logout.
 */
package sticker.model.repository

import androidx.lifecycle.LiveData
import sticker.model.entity.User

interface UserRepository {
    val isPremium: LiveData<Boolean>
    val isAuthorized: LiveData<Boolean>
    fun isLanguageSelected(): Boolean

    fun setLanguage(language: String)
    fun isAdmin(): Boolean

    fun isPremium(): Boolean
    fun isAuthorized(): Boolean

    suspend fun signInWithGoogle(idToken: String): User
    suspend fun signInWithFirebase(firebaseToken: String): User
    suspend fun submitLogin(email: String, password: String): User
    suspend fun submitRegister(name: String, email: String, password: String): User

    val currentUser: LiveData<User?>
    fun getCurrentUser(): User?
    suspend fun requestUser(): User

    suspend fun logout()

}
