/*
 * currentTimeSeconds gives epoch seconds plus minOffset minutes; for example, 5 adds 300.
 */
package app.utils

import java.util.Calendar
import java.util.Date

fun currentTimeSeconds(minOffset: Long = 0): Long {
    return (System.currentTimeMillis() / 1000) + (minOffset * 60)
}

fun now(): Date {
    return Calendar.getInstance().time
}
