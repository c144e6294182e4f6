// Stand-in for the Groupie list library (com.xwray.groupie, not served): a RecyclerView adapter
// over groups of items, diffed with DiffUtil on update. Only what the project calls.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Flattens every group into one shown list and diffs it against the previous one on each update,
 * add or group change. Groupie's own add notifies only the inserted range instead of diffing the
 * whole list.
 */
open class GroupieAdapter : RecyclerView.Adapter<GroupieViewHolder>() {

    private val groups = mutableListOf<Group>()

    private var shown: List<Item<*>> = emptyList()

    private val onGroupChanged: () -> Unit = { refresh() }

    /** Replaces all groups; rows that are the same by isSameAs stay and rebind only if changed. */
    fun update(newGroups: Collection<Group>) {
        groups.forEach { it.setOnChanged(null) }
        groups.clear()
        groups.addAll(newGroups)
        groups.forEach { it.setOnChanged(onGroupChanged) }
        refresh()
    }

    fun add(group: Group) {
        groups.add(group)
        group.setOnChanged(onGroupChanged)
        refresh()
    }

    private fun refresh() {
        val old = shown
        val new = groups.flatMap { group -> List(group.getItemCount()) { group.getItem(it) } }
        shown = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = new[n].isSameAs(old[o])
            override fun areContentsTheSame(o: Int, n: Int) = new[n].hasSameContentAs(old[o])
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = shown.size

    override fun getItemId(position: Int): Long = shown[position].getId()

    override fun getItemViewType(position: Int): Int = shown[position].getLayout()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return shown.first { it.getLayout() == viewType }.createViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupieViewHolder, position: Int) {
        shown[position].bindHolder(holder, position)
    }

    override fun onViewRecycled(holder: GroupieViewHolder) {
        holder.item?.unbindHolder(holder)
    }
}
