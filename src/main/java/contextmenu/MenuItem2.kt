package contextmenu

/**
 * Common type for menu entries; key is copied into reported actions and may be null.
 */
interface MenuItem2 {
    val key: String?
}
