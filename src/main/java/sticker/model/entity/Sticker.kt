package sticker.model.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

/**
 * Sticker model.
 *
 * @property filePath Path where the sticker file is stored.
 * @property emoji    Emoji associated with the sticker.
 *
 * @constructor Creates a sticker.
 */
data class Sticker(
    val filePath: String,
    val emoji: String? = null
) : Parcelable {

    /**
     * Gets the file size of the sticker.
     *
     * @return The file size in kilobytes.
     */
    val sizeKb: Long get() {
        val file = File(filePath)
        // Integer division truncates, so 1500 bytes reports 1 and anything under 1024 reports 0. A
        // missing file has length 0.
        return file.length() / 1024
    }

    /**
     * Gets the URI of the sticker file.
     *
     * @return The URI.
     */
    val uri: Uri get() {
        return Uri.fromFile(File(filePath))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(filePath)
        out.writeString(emoji)
    }

    companion object CREATOR : Parcelable.Creator<Sticker> {

        /**
         * Reads must follow the write order: filePath, then emoji. The non-null assertion holds
         * only for parcels written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Sticker = Sticker(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}
