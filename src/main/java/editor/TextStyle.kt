package editor

import android.graphics.Color
import android.graphics.Typeface
import androidx.core.graphics.ColorUtils
import app.maker.TextConfig
import app.maker.TextDisplayType
import ja.burhanrashid52.photoeditor.TextStyleBuilder

/**
 * Style of a text layer: font, colour, size, and the display type (plain, or outlined with a
 * shadow in a colour that contrasts with the text).
 */
class TextStyle : TextStyleBuilder() {
    private var color = Color.WHITE

    fun setFont(typeface: Typeface) = withTextFont(typeface)

    fun setColor(color: Int) {
        this.color = color
        withTextColor(color)
    }

    fun setSize(size: Float) = withTextSize(size)

    fun setConfig(config: TextConfig) {
        if (config.textDisplayType == TextDisplayType.OUTLINE_SHADOW) {
            val outline = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
            withTextShadow(8f, 0f, 0f, outline)
        }
    }
}
