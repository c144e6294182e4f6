/*
 * Gson body that carries login email and password under same-named JSON keys.
 */
package sticker.model.request

import com.google.gson.annotations.SerializedName

data class SubmitLoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
