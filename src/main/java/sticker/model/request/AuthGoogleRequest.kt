/*
 * Gson body that sends a Google ID token under the key id_token.
 */
package sticker.model.request

import com.google.gson.annotations.SerializedName

data class AuthGoogleRequest(
    @SerializedName("id_token")
    val idToken: String
)
