/*
 * Carries one pick back to the listener: the dialog, the 1-based position, the key and, for select
 * rows, the new state.
 */
package contextmenu

data class ContextMenuAction(
    val dialog: ContextMenuDialog,
    val position: Int,
    val key: String?,
    val selectedState: Boolean? = null
)
