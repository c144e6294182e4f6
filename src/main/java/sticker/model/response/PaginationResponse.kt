/*
 * Gson shape for one page of items plus a cursor that may be null.
 */
package sticker.model.response

import com.google.gson.annotations.SerializedName

data class PaginationResponse<T>(
    @SerializedName("data")
    val data: List<T>,
    @SerializedName("cursor")
    val cursor: String?
)
