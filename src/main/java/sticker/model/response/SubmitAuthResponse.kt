/*
 * Gson shape of an auth reply, holding the user record and its token string.
 */
package sticker.model.response

import com.google.gson.annotations.SerializedName

data class SubmitAuthResponse(
    @SerializedName("user")
    val user: UserResponse,
    @SerializedName("token")
    val token: String
)
