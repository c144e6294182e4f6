/*
 * Gson body that sends token, item and pkg values under exactly those JSON keys.
 */
package sticker.model.request

import com.google.gson.annotations.SerializedName

data class VerifyTokenRequest(
    @SerializedName("token")
    val token: String,
    @SerializedName("item")
    val item: String,
    @SerializedName("pkg")
    val pkg: String
)
