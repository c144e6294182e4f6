/*
 * Describes a clickable entry that pairs text with an image given as a URL string.
 */
package contextmenu

import ui.resource.TextSource

data class ImageTextMenuItem(
    var text: TextSource,
    var imageUrl: String,
    var isEnabled: Boolean = true,
    override var key: String?
) : MenuItem
