/*
 * Carries a pool screen's setup across a Parcel and turns its fields and default keys into
 * selectable items. writeToParcel and the Parcel constructor must keep the same order of values.
 */
package sticker.feature.config.pool

import andcore.common.component.model.SelectableItem
import android.os.Parcel
import android.os.Parcelable

data class PoolParams(
        val id: String,
        val title: String,
        val description: String,
        val method: PoolMethod,
        private val list: List<PoolField>,
        private val default: List<String>,
        val isBackButtonEnabled: Boolean
) : Parcelable {

    /**
     * Rebuilt on each access. A field starts selected when its key is in default, so fields "a"
     * and "b" with default ["b"] give unselected and selected.
     */
    val selectableFields: List<SelectableItem<PoolField>>
        get() = list.map { SelectableItem(it, default.contains(it.key)) }

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<PoolMethod>(PoolParams::class.java.classLoader)!!,
            List(parcel.readInt()) { PoolField.CREATOR.createFromParcel(parcel) },
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeParcelable(method, flags)
        // Writes the fields as a count followed by each field's two strings, with no class name,
        // to match the List(size) read in the constructor.
        parcel.writeInt(list.size)
        for (field in list) {
            field.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(default)
        parcel.writeInt(if (isBackButtonEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolParams> {
        override fun createFromParcel(parcel: Parcel): PoolParams {
            return PoolParams(parcel)
        }

        override fun newArray(size: Int): Array<PoolParams?> {
            return arrayOfNulls(size)
        }
    }

}
