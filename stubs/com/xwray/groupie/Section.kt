// Stand-in for the Groupie list library (com.xwray.groupie, not served): a section, a block of rows
// inside a list's adapter; update replaces its rows and the adapter follows.
package com.xwray.groupie

class Section : Group {

    private var items: List<Item<*>> = emptyList()

    private var onChanged: (() -> Unit)? = null

    fun update(newItems: List<Item<*>>) {
        items = newItems.toList()
        onChanged?.invoke()
    }

    override fun getItemCount(): Int = items.size

    override fun getItem(position: Int): Item<*> = items[position]

    override fun setOnChanged(listener: (() -> Unit)?) {
        onChanged = listener
    }
}
