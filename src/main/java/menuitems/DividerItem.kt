/*
 * A menu separator row with nothing to bind; any two dividers count as equal content, so one never
 * causes a rebind of another.
 */
package menuitems

import com.xwray.groupie.Item
import android.view.View
import app.databinding.ItemMenuDividerBinding
import com.memestickermaker.R
import app.adapter.BindingItem

class DividerItem(index: Int) : BindingItem<ItemMenuDividerBinding>(index.toLong()) {

    override fun getLayoutRes() = R.layout.item_menu_divider

    override fun createBinding(view: View) = ItemMenuDividerBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>) = other is DividerItem

    override fun bindView(binding: ItemMenuDividerBinding, position: Int) {}
}
