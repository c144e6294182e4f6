// Stand-in for the Groupie list library (com.xwray.groupie, not served): a row item, the group
// contract a GroupieAdapter lists, and the view holder it binds. Only what the project calls.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Something the adapter lists: one item, or a section of items. */
interface Group {
    fun getItemCount(): Int

    fun getItem(position: Int): Item<*>

    /** The adapter registers here to hear that the group's items changed. */
    fun setOnChanged(listener: (() -> Unit)?) {}
}

open class GroupieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var item: Item<*>? = null
        internal set
}

/** One row. Its layout resource is also its view type. */
abstract class Item<VH : GroupieViewHolder>(private val id: Long) : Group {

    fun getId(): Long = id

    abstract fun getLayout(): Int

    abstract fun createViewHolder(itemView: View): VH

    abstract fun bind(viewHolder: VH, position: Int)

    open fun unbind(viewHolder: VH) {}

    /** Same row (kept in place by a diff); by default the same layout and id. */
    open fun isSameAs(other: Item<*>): Boolean = getLayout() == other.getLayout() && id == other.id

    /** Same row shows the same content, so it needs no rebind. */
    open fun hasSameContentAs(other: Item<*>): Boolean = this == other

    override fun getItemCount(): Int = 1

    override fun getItem(position: Int): Item<*> = this

    @Suppress("UNCHECKED_CAST")
    internal fun bindHolder(holder: GroupieViewHolder, position: Int) {
        holder.item = this
        bind(holder as VH, position)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun unbindHolder(holder: GroupieViewHolder) {
        unbind(holder as VH)
        holder.item = null
    }
}
