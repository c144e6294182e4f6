/*
 * Immutable text settings: content, color, font and display style, compared by value.
 */
package app.maker

import app.maker.items.DataColor
import app.maker.items.DataFont

data class TextConfig(
    val text: String,
    val textColor: DataColor,
    val font: DataFont,
    val textDisplayType: TextDisplayType
)
