package app.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

/**
 * The one list-item base: a row with a layout whose views are reached through a view binding.
 * The layout resource is the row's view type.
 */
abstract class BindingItem<VB : ViewBinding>(id: Long) : Item<BindingViewHolder<VB>>(id) {

    abstract fun getLayoutRes(): Int

    abstract fun createBinding(view: View): VB

    abstract fun bindView(binding: VB, position: Int)

    open fun unbindView(viewHolder: BindingViewHolder<VB>) {}

    final override fun getLayout(): Int = getLayoutRes()

    final override fun createViewHolder(itemView: View) = BindingViewHolder(createBinding(itemView))

    final override fun bind(viewHolder: BindingViewHolder<VB>, position: Int) =
        bindView(viewHolder.binding, position)

    final override fun unbind(viewHolder: BindingViewHolder<VB>) = unbindView(viewHolder)
}
