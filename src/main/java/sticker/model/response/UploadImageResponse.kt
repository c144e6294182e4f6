package sticker.model.response

import wa.c_2

/**
 * Holds one non-null file string; its content is not checked here.
 */
data class UploadImageResponse(
    @c_2("file")
    val file: String
)
