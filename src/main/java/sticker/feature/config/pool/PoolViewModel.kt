/*
 * Holds the selection state of a pool of selectable fields and applies the selection rule of the
 * configured PoolMethod on each toggle. Items start from the params' fields and are kept in a
 * state flow that is also stored in the SavedStateHandle under "items". Both the item list and the
 * selected count reach the UI as LiveData built from that flow. Every toggle builds a new list,
 * which emitItems saves on the view model scope.
 */
package sticker.feature.config.pool

import andcore.common.component.model.SelectableItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.arch.StateViewModel
import app.arch.ViewEvent
import app.arch.createStateFlow
import app.arch.saveItems
import kotlinx.coroutines.Job
import selection.toSelectableItems
import sticker.model.repository.UserRepository
import ui.resource.TextSource

internal class PoolViewModel(
    private val params: PoolParams,
    private val savedState: SavedStateHandle,
    private val userRepository: UserRepository,
) : StateViewModel() {

    /**
     * The stored "items" entry is read back here, and emitItems writes to the same key, so both
     * must keep using the same string.
     */
    private val items = createStateFlow(params.selectableFields.toSelectableItems(), savedState, "items")

    /**
     * distinctUntilChanged keeps observers from being notified when a save produces a list equal
     * to the previous one.
     */
    private val itemsLiveData = items.asLiveData().distinctUntilChanged()

    private val countLiveData = itemsLiveData.map { items -> items.count { item -> item.isSelected } }

    val count: LiveData<Int> get() = countLiveData

    val selectableItems: LiveData<List<SelectableItem<PoolField>>> get() = itemsLiveData

    fun getSelectedResult() : PoolResult {
        // Reads the flow's current value, so it reports only toggles whose launched save has
        // already run.
        return PoolResult(items.value.filter { item -> item.isSelected }.map { item -> item.content })
    }

    fun toggleItem(key: String): Unit {
        val allItems = items.value
        val oldItems = allItems.toMutableList()
        // Only the first item with a matching key is looked up; an unknown key leaves the state
        // unchanged.
        val selectedItem = allItems.firstOrNull { item -> item.content.key == key } ?: return
        val selectedItemIndex = oldItems.indexOf(selectedItem)
        if (selectedItemIndex == -1) return
        when (val method = params.method) {
            is PoolMethod.Single -> {
                // Every item is rewritten, so at most the tapped one stays selected: with A
                // selected, tapping B selects B and clears A, and tapping B again clears all.
                emitItems(
                    oldItems.map { oldItem ->
                        oldItem.copy(isSelected = oldItem.content.key == key && !selectedItem.isSelected)
                    },
                )
            }
            is PoolMethod.Many -> {
                oldItems.removeAt(selectedItemIndex)
                oldItems.add(selectedItemIndex, selectedItem.copy(isSelected = !selectedItem.isSelected))
                emitItems(oldItems)
            }
            is PoolMethod.Some -> {
                // An unselected item can only be selected while the maximum is not reached
                val totalCount = oldItems.count { item -> item.isSelected }
                val overflow = totalCount >= method.max
                oldItems.removeAt(selectedItemIndex)
                // A selected item always becomes unselected; an unselected one is selected only
                // below the limit. With max 2 and two selected, a third tap gives (false || false)
                // && true, so it stays unselected.
                oldItems.add(selectedItemIndex, selectedItem.copy(isSelected = (!overflow || selectedItem.isSelected) && !selectedItem.isSelected))
                emitItems(oldItems)
            }
        }
    }

    /**
     * The write runs in a coroutine, so the new list is not visible right after this call returns.
     */
    private fun emitItems(items: List<SelectableItem<PoolField>>): Job = launchViewModelScope {
        saveItems(this@PoolViewModel.items, savedState, "items", items)
    }

    sealed class UiEvent : ViewEvent {
        data class Dialog(val text: TextSource) : UiEvent()
    }

    companion object

}
