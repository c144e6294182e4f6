/*
 * A drawable reference resolved against a Context on demand; Resource looks up its id through
 * ContextCompat and may yield null.
 */
package ui.resource

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

sealed class DrawableSource {

    abstract fun resolve(context: Context): Drawable?

    data class Resource(val res: Int) : DrawableSource() {
        override fun resolve(context: Context): Drawable? = ContextCompat.getDrawable(context, res)
    }
}
