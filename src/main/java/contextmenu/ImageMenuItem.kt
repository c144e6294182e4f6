package contextmenu

import android.net.Uri

/**
 * Shows an image; it has no click handler, so it never produces a ContextMenuAction.
 */
data class ImageMenuItem(
    val uri: Uri,
    override val key: String? = null
) : MenuItem
