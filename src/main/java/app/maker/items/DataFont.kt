/*
 * Names a font file and loads it as a Typeface from the fonts asset folder.
 */
package app.maker.items

import android.content.Context
import android.graphics.Typeface

data class DataFont(val file: String) {

    fun loadTypeface(context: Context): Typeface {
        return Typeface.createFromAsset(context.assets, "fonts/$file")
    }
}
