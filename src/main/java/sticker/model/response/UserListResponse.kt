package sticker.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a list of UserResponse, keeping order and duplicates as received.
 */
data class UserListResponse(
    @c_2("users")
    val users: List<UserResponse>
)
