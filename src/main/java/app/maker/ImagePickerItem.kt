/*
 * List item that loads one image with Coil into its own row and hands the decoded bitmap to a
 * click callback. bindView starts the request and keeps its Disposable, and unbindView disposes
 * it, so the load is bound to the row's bound lifetime. The bitmap only becomes available after
 * the request succeeds, so taps before that are ignored.
 */
package app.maker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import app.adapter.BindingItem
import app.adapter.BindingViewHolder
import app.databinding.ItemMakerPickerImageBinding
import app.ids.itemId
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import com.memestickermaker.R
import ui.bindings.fadeIn
import ui.bindings.hide

class ImagePickerItem(
    private val image: String,
    val click: (Bitmap) -> Unit
) : BindingItem<ItemMakerPickerImageBinding>(image.itemId) {

    /**
     * The pending or finished load from the latest bindView, cancelled on unbind.
     */
    private var disposable: Disposable? = null

    /**
     * Null until the load succeeds; the click handler checks this before invoking the callback.
     */
    var currentBitmap: Bitmap? = null

    override fun createBinding(view: View) = ItemMakerPickerImageBinding.bind(view)

    override fun getLayoutRes() = R.layout.item_maker_picker_image

    override fun unbindView(
        viewHolder: BindingViewHolder<ItemMakerPickerImageBinding>
    ) {
        super.unbindView(viewHolder)
        disposable?.dispose()
    }

    override fun bindView(binding: ItemMakerPickerImageBinding, position: Int) {
        val context = binding.root.context
        binding.item.setOnClickListener {
            currentBitmap?.let {
                click.invoke(it)
            }
        }
        val request = ImageRequest.Builder(context).apply {
            crossfade(true)
            // Hardware bitmaps cannot have their pixels read, so turning them off keeps the
            // toBitmap result usable by the click callback.
            allowHardware(false)
            data(image)
            // A custom target replaces the default view target, so the progress bar and fade-in
            // are handled here.
            target(object : Target {
                override fun onSuccess(result: Drawable) {
                    binding.image.setImageDrawable(result)
                    binding.progressBar.hide()
                    binding.image.fadeIn()
                    // Stored last, so a click only succeeds once the image has been shown.
                    currentBitmap = result.toBitmap()
                }
            })
        }.build()
        disposable = context.imageLoader.enqueue(request)
    }
}
