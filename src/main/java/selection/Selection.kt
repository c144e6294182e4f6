package selection

import andcore.common.component.model.SelectableItem
import android.os.Parcelable

/**
 * Copies into an ArrayList, the list type a SavedStateHandle can keep.
 */
fun <T : Parcelable> List<SelectableItem<T>>.toSelectableItems(): List<SelectableItem<T>> = ArrayList(this)
