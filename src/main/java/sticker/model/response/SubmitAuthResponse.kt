package sticker.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Pairs one user with one token string; neither field is nullable.
 */
data class SubmitAuthResponse(
    @c_2("user")
    val user: UserResponse,
    @c_2("token")
    val token: String
)
