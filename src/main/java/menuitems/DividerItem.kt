package menuitems

import adapter.AdapterItem
import android.view.View
import app.databinding.ItemMenuDividerBinding
import com.memestickermaker.R
import listitem.BindingItem

class DividerItem(index: Int) : BindingItem<ItemMenuDividerBinding>(index.toLong()) {

    override fun getLayoutRes() = R.layout.item_menu_divider

    override fun createBinding(view: View) = ItemMenuDividerBinding.bind(view)

    override fun hasSameContentAs(other: AdapterItem<*>) = other is DividerItem

    override fun bindView(binding: ItemMenuDividerBinding, position: Int) {}
}
