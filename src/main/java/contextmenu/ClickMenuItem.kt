/*
 * Describes a tappable menu entry: text, an optional icon, an enabled flag and a key.
 */
package contextmenu

import ui.resource.DrawableSource
import ui.resource.TextSource

data class ClickMenuItem(
    val text: TextSource,
    val iconRes: DrawableSource? = null,
    val isEnabled: Boolean = true,
    override val key: String?
) : MenuItem
