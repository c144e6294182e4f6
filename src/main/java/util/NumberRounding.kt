package util

import kotlin.math.round

// True when the value, rounded to two decimals, equals its integer part
internal fun Double.isWhole(): Boolean = this.toInt() - this.roundTo(2) == 0.0

/**
 * Ties go to the even neighbour; e.g. 1.236 with 2 decimals gives 1.24.
 */
internal fun Double.roundTo(decimals: Int): Double{
    var multiplier = 1.0
    repeat(decimals) { multiplier *= 10 }
    return round(this * multiplier) / multiplier
}
