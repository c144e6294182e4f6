package adapters

import adapter.ItemAdapter
import adapter.ListItem

class StickerAdapter : ItemAdapter() {
    fun submitList(items: List<ListItem>) = setItems(items)

    fun submitItems(items: List<ListItem>) = setItems(items)
}
