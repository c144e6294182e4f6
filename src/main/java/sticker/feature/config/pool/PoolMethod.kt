/*
 * Describes how many pool fields the user must pick and lets that choice travel inside a Parcel.
 * Single and Many are singletons that write a placeholder int and return the same instance when
 * read. Some carries its max. getCount gives the minimum selection the fragment checks before it
 * enables its next button.
 */
package sticker.feature.config.pool

import android.os.Parcel
import android.os.Parcelable

sealed class PoolMethod : Parcelable {
    object Single : PoolMethod() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Single> {
            override fun createFromParcel(parcel: Parcel): Single {
                parcel.readInt()
                return Single
            }

            override fun newArray(size: Int): Array<Single?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Many : PoolMethod() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Many> {
            override fun createFromParcel(parcel: Parcel): Many {
                parcel.readInt()
                return Many
            }

            override fun newArray(size: Int): Array<Many?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Some(val max: Int) : PoolMethod() {
        constructor(parcel: Parcel) : this(parcel.readInt())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(max)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Some> {
            override fun createFromParcel(parcel: Parcel): Some {
                return Some(parcel)
            }

            override fun newArray(size: Int): Array<Some?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Many asks for at least one item, like Single does, and Some(4) returns 4.
     */
    fun getCount(): Int = when (this) {
        is Single -> 1
        is Many -> 1
        is Some -> max
    }
}
