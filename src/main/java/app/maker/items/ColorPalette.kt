/*
 * Supplies the maker's eight color resources in a fixed order, each wrapped as a DataColor.
 */
package app.maker.items

import com.memestickermaker.R

object ColorPalette {
    fun defaultColors(): List<DataColor> {
        // Each call builds a new list, so callers never share one instance.
        return mutableListOf(
            DataColor(R.color.makerColor1),
            DataColor(R.color.makerColor2),
            DataColor(R.color.makerColor3),
            DataColor(R.color.makerColor4),
            DataColor(R.color.makerColor5),
            DataColor(R.color.makerColor6),
            DataColor(R.color.makerColor7),
            DataColor(R.color.makerColor8)
        )
    }
}
