/*
 * Sends a tag list through an Android Parcel as a count followed by each tag, read back in that
 * order.
 */
package sticker.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Tag list model.
 *
 * @property list List of tags.
 *
 * @constructor Create a tag list.
 */
data class TagList(val list: List<Tag>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written first so createFromParcel knows how many tags follow; an empty list writes only
        // 0.
        out.writeInt(list.size)

        list.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagList> {

        override fun createFromParcel(parcel: Parcel): TagList {
            val size = parcel.readInt()
            val list = ArrayList<Tag>(size)

            for (i in 0 until size) {
                // Each call reads the next string from the shared parcel position, keeping the
                // written order.
                list.add(Tag.createFromParcel(parcel))
            }

            return TagList(list)
        }

        override fun newArray(size: Int): Array<TagList?> = arrayOfNulls(size)
    }
}
