package ids

object ItemIds {
    /**
     * Equal values give equal ids, so a rebuilt item for the same value keeps its row.
     */
    fun of(value: Any): Long = value.hashCode().toLong()
}
