/*
 * Gson body that sends a push token under the key push_token.
 */
package sticker.model.request

import com.google.gson.annotations.SerializedName

data class AuthPushTokenRequest(
    @SerializedName("push_token")
    val pushToken: String
)
