/*
 * A menu row that shows only an image, set straight from the ImageMenuItem's uri.
 */
package menuitems

import com.xwray.groupie.Item
import android.view.View
import app.databinding.ItemMenuImageBinding
import com.memestickermaker.R
import contextmenu.ImageMenuItem
import app.adapter.BindingItem

class ImageItem(
    index: Int,
    private val item: ImageMenuItem
) : BindingItem<ItemMenuImageBinding>(index.toLong()) {

    override fun getLayoutRes() = R.layout.item_menu_image

    override fun createBinding(view: View) = ItemMenuImageBinding.bind(view)

    /**
     * Rows are the same content when their ImageMenuItem values are equal, so the image is not set
     * again.
     */
    override fun hasSameContentAs(other: Item<*>) = other is ImageItem && item == other.item

    override fun bindView(binding: ItemMenuImageBinding, position: Int) {
        binding.image.setImageURI(item.uri)
    }
}
