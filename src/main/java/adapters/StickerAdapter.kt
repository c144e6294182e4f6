/*
 * Both submit methods hand the whole list to setItems unchanged.
 */
package adapters

import adapter.ItemAdapter
import com.xwray.groupie.Item

class StickerAdapter : ItemAdapter() {
    fun submitList(items: List<Item<*>>) = setItems(items)

    fun submitItems(items: List<Item<*>>) = setItems(items)
}
