package sticker.photoeditor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The editor canvas: wraps the photoeditor library's view, which does the drawing, and exposes its
 * background image as [source].
 */
class PhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val editorView = ja.burhanrashid52.photoeditor.PhotoEditorView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    val source: ImageView
        get() = editorView.source
}
