package recycler

import adapters.StickerAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Lays the list out with Flexbox; block sets wrap, direction and justification.
 */
fun RecyclerView.bindFlex(block: FlexboxLayoutManager.() -> Unit) {
    layoutManager = FlexboxLayoutManager(context).apply(block)
}

fun RecyclerView.stickerAdapter(): StickerAdapter = StickerAdapter().also { adapter = it }

fun RecyclerView.setupLinear(orientation: Int) {
    layoutManager = LinearLayoutManager(context, orientation, false)
}

/**
 * Sets a ConcatAdapter on the list and returns it, so that adapters can be added to it.
 */
fun RecyclerView.attachAdapter(): ConcatAdapter = ConcatAdapter().also { adapter = it }

fun RecyclerView.prepareForBindingAdapter() {
    layoutManager = LinearLayoutManager(context)
}

fun RecyclerView.bindingAdapter(): AdapterBinding = AdapterBinding(this)

class AdapterBinding(private val list: RecyclerView) {
    fun attach(adapter: RecyclerView.Adapter<*>) {
        list.adapter = adapter
    }
}
