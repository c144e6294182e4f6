/*
 * Builds a four-row context menu in a themed Robolectric activity and clicks its rows. A disabled
 * row must send nothing. An enabled keyed row must send exactly one action carrying its key and
 * position, then close the dialog. The dialog is looked up by the tag CONTEXT_MENU only after the
 * main looper idles, because the show transaction is committed asynchronously.
 */
package contextmenu

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.memestickermaker.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.resource.TextSource

@RunWith(RobolectricTestRunner::class)
class ContextMenuDialogTest {

    @Test
    fun deleteRowReportsItsKeyWhileTheSizeRowCannotBePicked() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so it applies when the activity's views are created.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val actions = mutableListOf<ContextMenuAction>()

        buildContextMenu {
            addImageItem(Uri.EMPTY)
            addDividerItem()
            addClickItem(TextSource.Raw("Delete"), R.drawable.ic_menu_remove_red_24, key = "delete")
            addClickItem(TextSource.Raw("12 KB"), isEnabled = false)
        }.show(activity.supportFragmentManager) { actions += it }
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("CONTEXT_MENU") as ContextMenuDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list)
        // The RecyclerView creates view holders only after measure and layout; before that,
        // findViewHolderForAdapterPosition returns null.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        list.layout(0, 0, 1080, list.measuredHeight)
        // One row each for the image, divider, delete and size items, in the order they were
        // added.
        assertEquals(4, list.adapter!!.itemCount)

        // Position 3 is the disabled size row.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        assertTrue(actions.isEmpty())

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("delete", actions.single().key)
        // The reported position is 3, though the clicked row sits at adapter position 2.
        assertEquals(3, actions.single().position)
        assertNull(activity.supportFragmentManager.findFragmentByTag("CONTEXT_MENU"))
    }
}
