/*
 * A menu row for a SelectMenuItem binds text, an optional icon and one selection control, and
 * hands taps on the row to onClick. The checked state shown always comes from item.isSelected, so
 * it changes only when a new item is bound.
 */
package menuitems

import com.xwray.groupie.Item
import android.view.View
import app.databinding.ItemMenuSelectBinding
import com.memestickermaker.R
import contextmenu.SelectMenuItem
import app.adapter.BindingItem

/**
 * Shows a radio button for radio items and a check box otherwise; a disabled row ignores taps.
 */
class SelectItem(
    index: Int,
    private val item: SelectMenuItem,
    private val onClick: () -> Unit
) : BindingItem<ItemMenuSelectBinding>(index.toLong()) {

    override fun getLayoutRes() = R.layout.item_menu_select

    override fun createBinding(view: View) = ItemMenuSelectBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>) = other is SelectItem && item == other.item

    override fun bindView(binding: ItemMenuSelectBinding, position: Int) {
        val context = binding.root.context
        binding.text.text = item.text.resolve(context)
        binding.icon.setImageDrawable(item.iconRes?.resolve(context))
        binding.icon.visibility = if (item.iconRes == null) View.GONE else View.VISIBLE
        // Exactly one of the two controls is visible. Both get isSelected below, because a
        // recycled view may switch between radio and check box.
        binding.check.visibility = if (item.isRadio) View.GONE else View.VISIBLE
        binding.radio.visibility = if (item.isRadio) View.VISIBLE else View.GONE
        binding.check.isChecked = item.isSelected
        binding.radio.isChecked = item.isSelected
        binding.item.alpha = if (item.isEnabled) 1f else 0.5f
        if (item.isEnabled) {
            binding.item.setOnClickListener { onClick() }
        } else {
            // The listener is cleared first; setOnClickListener, even with null, makes the view
            // clickable again.
            binding.item.setOnClickListener(null)
            binding.item.isClickable = false
        }
    }
}
