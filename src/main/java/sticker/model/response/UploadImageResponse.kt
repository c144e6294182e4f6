package sticker.model.response

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds one non-null file string; its content is not checked here.
 */
data class UploadImageResponse(
    @c_2("file")
    val file: String
)
