/*
 * Null-defaulting helpers, plus a builder of random strings made of digits and lowercase letters.
 */
package util

import java.util.Random

internal infix fun <T> T?.orDefault(value: T): T = this ?: value

internal fun Boolean?.orFalse(): Boolean = this ?: false

internal fun randomString(sizeOfRandomString: Int) : String {
    val allowedChars = "0123456789qwertyuiopasdfghjklzxcvbnm"
    val random: Random = Random()
    val sb: StringBuilder = StringBuilder(sizeOfRandomString)
    // Picks each character independently and uniformly from the 36 allowed ones.
    for (i in 0 until sizeOfRandomString) {
        sb.append(allowedChars[random.nextInt(allowedChars.length)])
    }
    return sb.toString()
}
