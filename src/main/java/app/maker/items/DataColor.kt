/*
 * Wraps a color resource id. It resolves the id to a color int through ContextCompat and checks
 * whether the id is makerColor2.
 */
package app.maker.items

import android.content.Context
import androidx.core.content.ContextCompat
import com.memestickermaker.R

data class DataColor(val res: Int) {
    fun resolve(context: Context): Int {
        return ContextCompat.getColor(context, res)
    }

    fun isSecondMakerColor(): Boolean {
        return res == R.color.makerColor2
    }
}
