/*
 * Accumulates menu items in call order for buildContextMenu to read afterwards. Each add method
 * returns the list's add result.
 */
package contextmenu

import android.net.Uri
import androidx.annotation.DrawableRes
import ui.resource.TextSource
import ui.resource.drawableRes

class MenuBuilder {

    val items = mutableListOf<MenuItem>()

    fun addClickItem(
        text: TextSource,
        @DrawableRes iconRes: Int? = null,
        isEnabled: Boolean = true,
        key: String? = null
    ): Boolean {
        // A raw drawable resource id becomes a DrawableSource; a null id stays null.
        return items.add(
            ClickMenuItem(
                text,
                iconRes = iconRes?.drawableRes(),
                isEnabled = isEnabled,
                key = key
            )
        )
    }

    fun addDividerItem() = items.add(DividerMenuItem())

    /**
     * The image item is built from only the URI and the key.
     */
    fun addImageItem(uri : Uri,key: String? = null) = items.add(ImageMenuItem(uri,key = key))
}
