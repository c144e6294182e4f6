/*
 * Wraps a single tag name so it can pass through an Android Parcel as one string.
 */
package sticker.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Tag model.
 *
 * @property name Tag name.
 *
 * @constructor Create a tag.
 */
data class Tag(val name: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {

        /**
         * Reads the one string writeToParcel wrote; a null there throws instead of yielding a tag.
         */
        override fun createFromParcel(parcel: Parcel): Tag = Tag(parcel.readString()!!)

        override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
    }
}
