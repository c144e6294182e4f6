package app.maker

import app.maker.items.ColorResource
import app.maker.items.FontData

/**
 * As a data class, equality and copy() cover all four fields.
 */
data class PrepareTextConfig(
    val text: String,
    val textColor: ColorResource,
    val font: FontData,
    val textDisplayType: TextDisplayType
)
