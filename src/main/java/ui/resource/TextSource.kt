/*
 * Text that becomes a String only when resolved with a Context: a fixed string, a string resource,
 * or a string resource formatted with arguments.
 */
package ui.resource

import android.content.Context
import androidx.annotation.StringRes

sealed class TextSource {
    abstract fun resolve(context: Context): String

    data class Raw(private val string: String) : TextSource() {
        override fun resolve(context: Context): String = string
    }

    data class Resource(@StringRes val res: Int) : TextSource() {
        override fun resolve(context: Context): String = context.getString(res)
    }

    class FormattedStringRes(
        @StringRes private val resId: Int,
        private val args: List<Any>
    ) : TextSource() {

        /**
         * Collects the varargs into the list in call order, so FormattedStringRes(id, 3, "a")
         * stores [3, "a"], and resolve later spreads them back as format arguments.
         */
        constructor(stringRes: Int, vararg args: Any) : this(stringRes, args.toList())

        override fun resolve(context: Context): String {
            return context.getString(resId, *args.toTypedArray())
        }

        /**
         * Hashing and equality use resId and the args list, so two instances with the same id and
         * equal arguments in the same order are equal.
         */
        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + args.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as FormattedStringRes

            if (resId != other.resId) return false
            if (args != other.args) return false

            return true
        }

        override fun toString(): String = "ResourceFormatted(res=$resId, args=$args)"
    }

}
