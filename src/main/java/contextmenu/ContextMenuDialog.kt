/*
 * Shows a list of MenuItems as rows of a vertical RecyclerView fed by a GroupieAdapter, and maps
 * each item type to its own row type. Click and image-text rows close the dialog and then notify
 * the listener. Select rows notify the listener without closing, store the new state in itemList
 * and rebuild every row. Rows can be built only after onBindingCreated has installed the adapter,
 * because submitItems casts it.
 */
package contextmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentContextMenuDialogBinding
import com.xwray.groupie.GroupieAdapter
import dialog.FlatAlertBinding
import app.adapter.BindingItem
import menuitems.ClickItem
import menuitems.DividerItem
import menuitems.HeaderItem
import menuitems.ImageItem
import menuitems.ImageTextItem
import menuitems.SelectItem

/**
 * itemList is mutable so a selection change survives a rebuild; replacing it does not refresh the
 * rows until submitItems runs.
 */
class ContextMenuDialog(
    var itemList: List<MenuItem>,
    private val listener: (ContextMenuAction) -> Unit,
) : FlatAlertBinding<FragmentContextMenuDialogBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentContextMenuDialogBinding {
        return FragmentContextMenuDialogBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: FragmentContextMenuDialogBinding) {
        with(binding.list) {
            adapter = GroupieAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // With no item animator, rows swapped in by update() change without animation.
            itemAnimator = null
        }
        submitItems()
    }

    /**
     * Rows get the 0-based index, while actions report the 1-based position: the third item has
     * index 2 and reports position 3. Items of any type not matched below are dropped.
     */
    private fun buildGroupieItems(): List<BindingItem<*>> {
        return itemList.mapIndexed { index: Int, item: MenuItem ->
            // Positions reported to the listener are 1-based
            val position = index + 1
            when (item) {
                is DividerMenuItem -> {
                    DividerItem(index)
                }
                is ClickMenuItem -> {
                    ClickItem(index, item) {
                        // Dismissal is requested before the listener runs, so the listener
                        // receives a dialog that is already closing.
                        dismiss()
                        listener(ContextMenuAction(this,position,item.key))
                    }
                }
                is ImageMenuItem -> {
                    ImageItem(index,item)
                }
                is HeaderMenuItem -> {
                    HeaderItem(index, item)
                }
                is ImageTextMenuItem -> {
                    ImageTextItem(index, item) {
                        dismiss()
                        listener(ContextMenuAction(this,position,item.key))
                    }
                }
                is SelectMenuItem -> {
                    SelectItem(index, item) {
                        // Radio items always end up selected, others toggle
                        val newState = if (item.isRadio) true else !item.isSelected
                        // The listener is told before itemList changes. For example, a non-radio
                        // item with isSelected false reports true.
                        listener(ContextMenuAction(this,position,item.key,newState))
                        // Matching uses data-class equality, so every item equal to the tapped one
                        // receives the new state.
                        itemList = itemList.map {
                            if (it == item) {
                                item.copy(isSelected = newState)
                            } else it
                        }
                        // The rebuild creates new click lambdas that capture the updated item, so
                        // the next tap toggles from the new state.
                        submitItems()
                    }
                }
                else -> null
            }
        }.filterNotNull()
    }

    /**
     * Works only once the binding exists and onBindingCreated has set the adapter.
     */
    private fun submitItems() {
        (requireBinding().list.adapter as GroupieAdapter).update(buildGroupieItems())
    }

}
