/*
 * Holds a map of string keys to Parcelable values so it can be written to a Parcel and rebuilt
 * from one. writeToParcel writes the entry count, then each key followed by its value.
 * StateCreator reads the same layout back, in the same order, into an insertion-ordered map.
 * Equality and hash code depend only on the map.
 */
package sticker.adapter

import android.os.Parcel
import android.os.Parcelable

class HState(
    private val states: Map<String, Parcelable> = mutableMapOf()
): Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HState) return false

        if (states != other.states) return false

        return true
    }

    override fun hashCode(): Int {
        return states.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        // The count goes first because createFromParcel reads it to know how many key/value pairs
        // follow.
        out.writeInt(states.count())
        states.forEach { (key, value) ->
            out.writeString(key)
            out.writeParcelable(value, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "HState(states=$states)"
    }



    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HState> = StateCreator()
    }



    class StateCreator : Parcelable.Creator<HState> {

        // Keys and values are stored exactly as read, without null checks.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HState {
            val size = parcel.readInt()
            val states = LinkedHashMap<String?, Parcelable?>(size)

            repeat(size) {
                val key = parcel.readString()
                // This class's class loader resolves each value's concrete Parcelable type.
                val parcelable = parcel.readParcelable<Parcelable>(HState::class.java.classLoader)

                states[key] = parcelable
            }

            return HState(states as Map<String, Parcelable>)
        }

        override fun newArray(size: Int): Array<HState?> {
            return arrayOfNulls(size)
        }
    }
}
