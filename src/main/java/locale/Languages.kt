package locale

import android.view.View
import android.widget.TextView
import com.memestickermaker.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** A language the app offers: its code (sent to the server and used as the locale), name and flag. */
data class Language(val code: String, val title: String, val flag: String)

fun supportedLanguages(): List<Language> = listOf(
    Language("en", "English", "\uD83C\uDDEC\uD83C\uDDE7"),
    Language("es", "Español", "\uD83C\uDDEA\uD83C\uDDF8"),
    Language("pt", "Português", "\uD83C\uDDE7\uD83C\uDDF7"),
    Language("de", "Deutsch", "\uD83C\uDDE9\uD83C\uDDEA"),
    Language("fr", "Français", "\uD83C\uDDEB\uD83C\uDDF7"),
    Language("it", "Italiano", "\uD83C\uDDEE\uD83C\uDDF9"),
    Language("tr", "Türkçe", "\uD83C\uDDF9\uD83C\uDDF7"),
    Language("ru", "Русский", "\uD83C\uDDF7\uD83C\uDDFA")
)

/** One row of the language list: the flag and the name; a tap calls onClick. */
class LanguageItem(
    private val flag: String,
    private val title: String,
    private val onClick: () -> Unit
) : Item<GroupieViewHolder>(title.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.language_row

    override fun createViewHolder(itemView: View) = GroupieViewHolder(itemView)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView as TextView).text = "$flag  $title"
        viewHolder.itemView.setOnClickListener { onClick() }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is LanguageItem && flag == other.flag && title == other.title
}
