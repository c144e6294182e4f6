/*
 * Describes a checkable entry. When isRadio is set, ContextMenuDialog always selects the entry on
 * a tap instead of toggling it.
 */
package contextmenu

import ui.resource.DrawableSource
import ui.resource.TextSource

data class SelectMenuItem(
    val isSelected: Boolean,
    val text: TextSource,
    val iconRes: DrawableSource? = null,
    val isRadio:Boolean = false,
    val isEnabled: Boolean = true,
    override val key: String?
) : MenuItem
