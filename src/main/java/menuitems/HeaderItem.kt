/*
 * A menu header row that shows the HeaderMenuItem's text, resolved against the row's context each
 * time it binds.
 */
package menuitems

import com.xwray.groupie.Item
import android.view.View
import app.databinding.ItemMenuHeaderBinding
import com.memestickermaker.R
import contextmenu.HeaderMenuItem
import app.adapter.BindingItem

class HeaderItem(
    index: Int,
    private val item: HeaderMenuItem
) : BindingItem<ItemMenuHeaderBinding>(index.toLong()) {

    override fun getLayoutRes() = R.layout.item_menu_header

    override fun createBinding(view: View) = ItemMenuHeaderBinding.bind(view)

    /**
     * Equal HeaderMenuItem values mean unchanged content, so Groupie skips rebinding the row.
     */
    override fun hasSameContentAs(other: Item<*>) = other is HeaderItem && item == other.item

    override fun bindView(binding: ItemMenuHeaderBinding, position: Int) {
        binding.text.text = item.text.resolve(binding.root.context)
    }
}
