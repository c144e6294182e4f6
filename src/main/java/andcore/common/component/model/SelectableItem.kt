/*
 * Wraps a parcelable value with a selected flag so the pair can travel in a Parcel; the creator
 * reads the fields back in the same order the writer puts them.
 */
package andcore.common.component.model

import android.os.Parcel
import android.os.Parcelable

data class SelectableItem<T : Parcelable>(
    val content: T,
    val isSelected: Boolean
) : Parcelable {

    /**
     * content is written with its class name, then the flag as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(content, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectableItem<Parcelable>> {
        /**
         * The result is typed SelectableItem<Parcelable>; a null content read back throws through
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): SelectableItem<Parcelable> = SelectableItem(
            parcel.readParcelable<Parcelable>(SelectableItem::class.java.classLoader)!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SelectableItem<Parcelable>?> = arrayOfNulls(size)
    }
}
