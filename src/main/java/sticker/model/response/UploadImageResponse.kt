/*
 * Gson shape of an upload reply, carrying one required file string.
 */
package sticker.model.response

import com.google.gson.annotations.SerializedName

data class UploadImageResponse(
    @SerializedName("file")
    val file: String
)
