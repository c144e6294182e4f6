/*
 * Collects items through a MenuBuilder lambda, then shows them in a ContextMenuDialog that passes
 * each pick to a listener.
 */
package contextmenu

import androidx.fragment.app.FragmentManager

inline fun buildContextMenu(
    init: MenuBuilder.() -> (Unit)
): List<MenuItem> = MenuBuilder().also(init).items

fun List<MenuItem>.show(fm: FragmentManager,listener: (ContextMenuAction) -> Unit) {
    // The dialog is always shown under the fixed tag CONTEXT_MENU.
    ContextMenuDialog(this,listener).show(fm, "CONTEXT_MENU")
}
