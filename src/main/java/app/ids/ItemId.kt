/*
 * Gives each String a Long item ID, computed by ItemIds.of on every read.
 */
package app.ids

import ids.ItemIds

val String.itemId: Long
    get() = ItemIds.of(this)
