package sticker.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * The cursor is nullable, and toModel passes it through unchanged, null included.
 */
data class PaginationResponse<T>(
    @c_2("data")
    val data: List<T>,
    @c_2("cursor")
    val cursor: String?
)
