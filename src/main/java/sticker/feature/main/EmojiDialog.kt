/*
 * An AlertDialog built around a six-column GridView of EMOJIS. The listener is passed in through
 * setListener and held only in a field, so a recreated dialog has a null listener, and a tap then
 * only closes it.
 */
package sticker.feature.main

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.memestickermaker.R

/**
 * A grid of emojis; the picked one goes to the listener and the dialog closes.
 */
class EmojiDialog : DialogFragment() {

    interface Listener {
        fun onEmojiSelected(emojiUnicode: String)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener): EmojiDialog = apply { this.listener = listener }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The grid is built in code; no layout file is inflated for it.
        val grid = GridView(requireContext()).apply {
            numColumns = 6
            // The root of simple_list_item_1 is a TextView, which is why the cast in getView
            // holds.
            adapter = object : ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJIS) {
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                    (super.getView(position, convertView, parent) as TextView).apply {
                        gravity = Gravity.CENTER
                        // This goes through setTextSize(float), so the unit is sp.
                        textSize = 24f
                    }
            }
            setOnItemClickListener { _, _, position, _ ->
                listener?.onEmojiSelected(EMOJIS[position])
                dismiss()
            }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.emoji_dialog_title)
            .setView(grid)
            .create()
    }

    companion object {
        /**
         * There are 36 entries, which fill six full rows of six.
         */
        val EMOJIS = listOf(
            "😀", "😂", "🤣", "😊", "😍", "😘", "😎", "🤔", "😐", "😴", "😜", "🤪",
            "😢", "😭", "😡", "🤯", "😱", "🥳", "🤗", "🙄", "😏", "🥺", "😇", "🤡",
            "👍", "👎", "👌", "👏", "🙏", "💪", "❤️", "💔", "🔥", "⭐", "🎉", "💯"
        )
    }
}
