/*
 * Shows one font as a tappable Groupie row that renders sample text in that font and styles it by
 * selection. The item id comes from ItemIds.of(font). hasSameContentAs compares both the font and
 * the selection flag, so toggling selection changes the content. Clicks reach the onClick lambda
 * through a nested listener.
 */
package app.maker.items

import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import app.adapter.BindingItem
import app.databinding.ItemFontBinding
import com.memestickermaker.R
import ui.bindings.setPressEffect
import ids.ItemIds

class FontItem(
    private val font: DataFont,
    private val isSelected: Boolean,
    private val onClick: () -> Unit
) : BindingItem<ItemFontBinding>(ItemIds.of(font)) {
    override fun getLayoutRes(): Int {
        return R.layout.item_font
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is FontItem && (font == other.font) and (isSelected == other.isSelected)
    }

    override fun createBinding(view: View): ItemFontBinding {
        return ItemFontBinding.bind(view)
    }

    override fun bindView(viewBinding: ItemFontBinding, position: Int) {
        val context = viewBinding.root.context


        viewBinding.item.setPressEffect(0.85f)
        viewBinding.item.setOnClickListener(FontClickListener(viewBinding.item, this))

        viewBinding.text.setText("Example")
        // The Typeface is loaded from assets again on every bind.
        viewBinding.text.setTypeface(font.loadTypeface(context))

        // Selected rows get the active shape with colorText text, and others get the inactive
        // shape with white text. Each branch sets both the background and the text color, so no
        // earlier style is left behind.
        if (isSelected) {
            viewBinding.item.setBackgroundResource(R.drawable.shape_font_active)
            viewBinding.text.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        } else {
            viewBinding.item.setBackgroundResource(R.drawable.shape_font_inactive)
            viewBinding.text.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Runs the owning item's onClick lambda for every click on the row.
     */
    class FontClickListener(private val view: View, private val item: FontItem) :
        View.OnClickListener {
        override fun onClick(view: View) {
            item.onClick()
        }
    }
}
