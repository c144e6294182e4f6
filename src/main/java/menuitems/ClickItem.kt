/*
 * A menu row for a ClickMenuItem binds text, an optional icon and the enabled state from the item,
 * and forwards taps to onClick.
 */
package menuitems

import com.xwray.groupie.Item
import android.view.View
import app.databinding.ItemMenuClickBinding
import com.memestickermaker.R
import contextmenu.ClickMenuItem
import app.adapter.BindingItem

/**
 * A disabled row is shown dimmed and ignores taps.
 */
class ClickItem(
    index: Int,
    private val item: ClickMenuItem,
    private val onClick: () -> Unit
) : BindingItem<ItemMenuClickBinding>(index.toLong()) {

    override fun getLayoutRes() = R.layout.item_menu_click

    override fun createBinding(view: View) = ItemMenuClickBinding.bind(view)

    /**
     * Rows whose ClickMenuItem values are equal count as unchanged, so Groupie skips rebinding
     * them.
     */
    override fun hasSameContentAs(other: Item<*>) = other is ClickItem && item == other.item

    override fun bindView(binding: ItemMenuClickBinding, position: Int) {
        val context = binding.root.context
        binding.text.text = item.text.resolve(context)
        binding.icon.setImageDrawable(item.iconRes?.resolve(context))
        // With no iconRes the icon is GONE, so it takes no space and the text shifts over.
        binding.icon.visibility = if (item.iconRes == null) View.GONE else View.VISIBLE
        binding.item.isEnabled = item.isEnabled
        binding.item.alpha = if (item.isEnabled) 1f else 0.5f
        // Views are recycled between rows, so each branch sets the listener state again.
        if (item.isEnabled) {
            binding.item.setOnClickListener { onClick() }
        } else {
            // setOnClickListener makes the view clickable even when given null, so isClickable
            // must be cleared after it, not before.
            binding.item.setOnClickListener(null)
            binding.item.isClickable = false
        }
    }
}
