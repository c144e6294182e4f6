/*
 * Describes a heading entry whose text and key can be reassigned.
 */
package contextmenu

import ui.resource.TextSource

data class HeaderMenuItem(
    var text: TextSource,
    override var key: String?
) : MenuItem
