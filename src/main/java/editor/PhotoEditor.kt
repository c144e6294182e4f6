package editor

import android.content.Context
import android.graphics.Bitmap
import sticker.photoeditor.PhotoEditorView

/**
 * The maker's editor over the photoeditor library: images and texts are layers that can be moved,
 * undone and redone.
 */
class PhotoEditor private constructor(private val editor: ja.burhanrashid52.photoeditor.PhotoEditor) {

    /** The library keeps its layer stacks private; they tell whether undo and redo have work. */
    private val viewState = editor.javaClass.getDeclaredField("viewState")
        .apply { isAccessible = true }
        .get(editor)

    private fun count(getter: String) = viewState.javaClass.getMethod(getter).invoke(viewState) as Int

    class Builder(context: Context, view: PhotoEditorView) {
        private val builder = ja.burhanrashid52.photoeditor.PhotoEditor.Builder(context, view.editorView)

        fun setTextScalable(scalable: Boolean) = apply { builder.setPinchTextScalable(scalable) }

        fun setClipSource(clip: Boolean) = apply { builder.setClipSourceImage(clip) }

        fun build() = PhotoEditor(builder.build())
    }

    fun addImage(bitmap: Bitmap) = editor.addImage(bitmap)

    fun addText(text: String, style: TextStyle) = editor.addText(text, style)

    fun undo() = editor.undo()

    fun redo() = editor.redo()

    fun clearHelperBox() = editor.clearHelperBox()

    /** True when no layer is on the canvas. */
    fun isEmpty() = count("getAddedViewsCount") == 0

    fun isUndoEmpty() = count("getAddedViewsCount") == 0

    fun isRedoEmpty() = count("getRedoViewsCount") == 0
}
