/*
 * Shows one sticker's image and emoji as a Groupie row, with separate tap and long-press
 * callbacks. The item id comes from ItemIds.of(sticker). Content equality depends only on Sticker
 * equality, because this item has no selection state. Taps reach onClick through a nested
 * listener.
 */
package app.maker.items

import android.view.View
import com.xwray.groupie.Item
import app.adapter.BindingItem
import app.databinding.ItemStickerBinding
import com.memestickermaker.R
import sticker.model.entity.Sticker
import ui.bindings.longClick
import ui.bindings.setPressEffect
import ids.ItemIds

class StickerItem(
    private val sticker: Sticker,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit
) : BindingItem<ItemStickerBinding>(ItemIds.of(sticker)) {
    override fun createBinding(view: View): ItemStickerBinding {
        return ItemStickerBinding.bind(view)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_sticker
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is StickerItem && sticker == other.sticker
    }

    override fun bindView(binding: ItemStickerBinding, position: Int) {
        // The image is set from the sticker's URI on each bind.
        binding.image.setImageURI(sticker.uri)
        binding.emoji.text = sticker.emoji

        binding.container.setPressEffect()
        binding.container.setOnClickListener(StickerClickListener(binding.container, this))
        // The handler calls onLongClick and then returns true to longClick.
        binding.container.longClick { onLongClick(); true }
    }

    /**
     * Runs the owning item's onClick lambda for every tap on the container.
     */
    class StickerClickListener(private val view: View, private val item: StickerItem) :
        View.OnClickListener {
        override fun onClick(view: View) {
            item.onClick()
        }
    }
}
