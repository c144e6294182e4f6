/*
 * Names two kinds of color picker and makes them Parcelable by writing the constant's name.
 */
package sticker.feature.selector.color

import android.os.Parcel
import android.os.Parcelable

enum class ColorPickerType : Parcelable {
    TEXT, VIEW;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ColorPickerType> {
        override fun createFromParcel(parcel: Parcel): ColorPickerType =
            valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<ColorPickerType?> =
            arrayOfNulls(i)
    }
}
