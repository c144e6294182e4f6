/*
 * Describes a separator entry; every field has a default, so DividerMenuItem() needs no arguments.
 */
package contextmenu

import ui.resource.TextSource
import ui.resource.rawText

data class DividerMenuItem(
    val text: TextSource = rawText(""),
    val isEnabled: Boolean = true,
    override val key: String? = null
) : MenuItem
