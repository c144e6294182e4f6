/*
 * Logout body whose push token may be null; Gson's default settings then omit the key.
 */
package sticker.model.request

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("push_token")
    val pushToken: String?
)
