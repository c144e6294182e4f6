/*
 * Stores up to COUNT integer values by id, with a bit in set marking each id that has been given a
 * value; getters fall back to defaults for unmarked ids, and merge copies only the marked ones.
 */
package app.http2

class Settings {
    private var set: Int = 0
    private val values = IntArray(COUNT)

    operator fun get(id: Int) = values[id]

    /**
     * Each mask is 1 shl id: 2 checks id 1, 0x80 checks id 7, 0x10 checks id 4 and 0x20 checks id
     * 5.
     */
    val headerTableSize: Int
        get() = (if ((set and 2) == 0) -1 else values[1])

    val initialWindowSize: Int
        get() = (if ((set and 0x80) == 0) 65535 else values[7])

    val maxConcurrentStreams: Int
        get() = (if ((set and 0x10) == 0) Integer.MAX_VALUE else values[4])

    fun getMaxFrameSize(defaultValue: Int) =
        if ((set and 0x20) == 0) defaultValue else values[5]

    fun isSet(id: Int) = (set and (1 shl id)) != 0

    /** Returns the number of settings that have a value. */
    fun size() = Integer.bitCount(set)

    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    operator fun set(id: Int, value: Int): Settings {
        // Out-of-range ids are ignored.
        if (id >= 0 && id < values.size) {
            set = set or (1 shl id)
            values[id] = value
        }
        return this
    }

    companion object {
        const val COUNT = 10
    }
}
