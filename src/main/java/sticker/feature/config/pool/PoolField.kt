/*
 * Pairs a field key with its display text and writes both strings into a Parcel in a fixed order,
 * key first, so Android can rebuild the object.
 */
package sticker.feature.config.pool

import android.os.Parcel
import android.os.Parcelable

data class PoolField(
        val key: String,
        val text: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes, and a null string fails the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PoolField> {
        override fun createFromParcel(parcel: Parcel): PoolField {
            return PoolField(parcel)
        }

        override fun newArray(size: Int): Array<PoolField?> {
            return arrayOfNulls(size)
        }
    }

}
