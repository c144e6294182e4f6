/*
 * Common type for menu entries; the key identifies which entry a listener action refers to.
 */
package contextmenu

interface MenuItem {
    val key: String?
}
