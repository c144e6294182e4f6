/*
 * Gson shape of a reply wrapping a list of user records.
 */
package sticker.model.response

import com.google.gson.annotations.SerializedName

data class UserListResponse(
    @SerializedName("users")
    val users: List<UserResponse>
)
