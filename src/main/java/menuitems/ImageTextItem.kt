/*
 * A menu row that pairs resolved text with an image Coil loads from imageUrl; whether Groupie
 * rebinds the row depends on the equality of its ImageTextMenuItem.
 */
package menuitems

import com.xwray.groupie.Item
import android.view.View
import app.databinding.ItemMenuImageTextBinding
import coil.load
import com.memestickermaker.R
import contextmenu.ImageTextMenuItem
import app.adapter.BindingItem

/**
 * A disabled row is shown dimmed and ignores taps.
 */
class ImageTextItem(
    index: Int,
    private val item: ImageTextMenuItem,
    private val onClick: () -> Unit
) : BindingItem<ItemMenuImageTextBinding>(index.toLong()) {

    override fun getLayoutRes() = R.layout.item_menu_image_text

    override fun createBinding(view: View) = ItemMenuImageTextBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>) = other is ImageTextItem && item == other.item

    override fun bindView(binding: ItemMenuImageTextBinding, position: Int) {
        binding.text.text = item.text.resolve(binding.root.context)
        binding.image.load(item.imageUrl)
        // Only alpha, the listener and clickable express the disabled state here; the view's
        // enabled flag is left as it is.
        binding.item.alpha = if (item.isEnabled) 1f else 0.5f
        if (item.isEnabled) {
            binding.item.setOnClickListener { onClick() }
        } else {
            // The listener is cleared before clickable, because setting any listener, even null,
            // turns clickable back on.
            binding.item.setOnClickListener(null)
            binding.item.isClickable = false
        }
    }
}
