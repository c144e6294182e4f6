/*
 * Gson body that sends a Firebase token under the key firebase_token.
 */
package sticker.model.request

import com.google.gson.annotations.SerializedName

data class AuthFirebaseRequest(
    @SerializedName("firebase_token")
    val firebaseToken: String
)
