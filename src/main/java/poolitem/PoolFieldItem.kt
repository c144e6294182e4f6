/*
 * Shows one pool field as a list row with its title, a checkbox set from the selection flag and a
 * click callback, and tells the list diff when rows match or need rebinding.
 */
package poolitem

import com.xwray.groupie.Item
import android.view.View
import app.adapter.BindingItem
import com.memestickermaker.R
import app.databinding.ItemPoolBinding
import ids.ItemIds
import sticker.feature.config.pool.PoolField

class PoolFieldItem(
    private val field: PoolField,
    private val selected: Boolean,
    val click: () -> Unit
) : BindingItem<ItemPoolBinding>(ItemIds.of(field)) {
    override fun getLayoutRes(): Int = R.layout.item_pool

    override fun hasSameContentAs(other: Item<*>) : Boolean {
        if (other !is PoolFieldItem) {
            return false
        }
        // Only the key and the selection flag are compared, so a new field.text under the same key
        // does not rebind.
        return field.key == other.field.key && selected == other.selected
    }

    override fun isSameAs(other: Item<*>) : Boolean {
        if (other !is PoolFieldItem) {
            return false
        }
        return field == other.field
    }

    override fun bindView(viewBinding: ItemPoolBinding, position: Int) {
        with(viewBinding) {
            itemPoolTitle.text = field.text
            // The listener is set again on every bind, so a reused view calls this item's
            // callback.
            item.setOnClickListener {
                click()
            }
            itemPoolCheck.isChecked = selected
        }
    }

    override fun createBinding(view: View): ItemPoolBinding {
        return ItemPoolBinding.bind(view)
    }
}
