/*
 * Shows one palette color as a tappable Groupie row that is marked as selected or not. The item id
 * comes from ItemIds.of(color). hasSameContentAs compares both the color and the selection flag,
 * so a change in selection counts as changed content. Taps reach the onClick lambda through a
 * nested listener.
 */
package app.maker.items

import android.view.View
import com.xwray.groupie.Item
import app.adapter.BindingItem
import app.databinding.ItemColorBinding
import app.utils.setViewBackgroundColor
import com.memestickermaker.R
import ui.bindings.setPressEffect
import ids.ItemIds

class ColorItem(
    private val color: DataColor,
    private val isSelected: Boolean,
    private val onClick: () -> Unit
) : BindingItem<ItemColorBinding>(ItemIds.of(color)) {
    override fun getLayoutRes(): Int {
        return R.layout.item_color
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is ColorItem && (color == other.color) and (isSelected == other.isSelected)
    }

    override fun createBinding(view: View): ItemColorBinding {
        return ItemColorBinding.bind(view)
    }

    override fun bindView(viewBinding: ItemColorBinding, position: Int) {
        viewBinding.item.setPressEffect(0.85f)
        viewBinding.item.setOnClickListener(ColorClickListener(viewBinding.item, this))
        // The inner point view shows the swatch in this item's color.
        viewBinding.point.setViewBackgroundColor(color.res)

        // Each branch sets the row background, so a rebind always replaces the previous selection
        // look.
        if (isSelected) {
            viewBinding.item.setViewBackgroundColor(R.color.black75)
        } else {
            viewBinding.item.setViewBackgroundColor(R.color.transparent)
        }
    }

    /**
     * Runs the owning item's onClick lambda for every click on the row.
     */
    class ColorClickListener(private val view: View, private val item: ColorItem) :
        View.OnClickListener {
        override fun onClick(view: View) {
            item.onClick()
        }
    }
}
