/*
 * Exercises the sticker list screen inside RootActivity, using the Koin graph that the application
 * starts. Tests write sticker files and register them in StickerRepository, then act through rows,
 * dialogs and toolbar buttons. They read the results back from the repository, the file system,
 * dialog messages, toasts and the intents RootActivity starts. WhatsApp export is followed through
 * the content provider that serves the pack, and Telegram export through file-provider URIs. Each
 * test launches its own activity, and tearDown stops Koin so no graph outlives its test.
 */
package sticker.feature.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.memestickermaker.R
import core.AppIds
import core.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sticker.core.App
import sticker.feature.root.RootActivity
import sticker.model.entity.Sticker
import sticker.model.repository.StickerRepository
import java.io.File
import java.time.Duration
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest {

    /**
     * JUnit builds a new instance for each test, so this field holds the application of the
     * current test.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * A getter rather than a stored value: it resolves from the current Koin context on every
     * access, so it always hits the graph started for this test.
     */
    private val repository: StickerRepository get() = GlobalContext.get().get()
    /**
     * Set by launch. The export tests read the intents started by this controller's activity.
     */
    private lateinit var controller: ActivityController<RootActivity>

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs every task already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Stickers added before launch are in the list from the start. Adding one after launch, as the
     * export test does, relies on the list updating live.
     */
    private fun addSticker(name: String, emoji: String?, oversize: Boolean = false): Sticker {
        val file = File(app.filesDir, name)
        if (oversize) {
            // Writes 101 × 1024 = 103,424 bytes of the repeating pattern 0 to 255. This is not an
            // image; it only makes the file large enough to trip the KB limit check in
            // whatsappExportChecksTheRules.
            file.writeBytes(ByteArray(101 * 1024) { it.toByte() })
        } else {
            // An 8 by 8 WEBP takes only a few bytes, which is why the context menu reports "0 KB"
            // for such a file.
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 90, it) }
        }
        // Returns the same Sticker object that was stored, so tests can compare it with what the
        // repository lists.
        return Sticker(file.path, emoji).also { repository.addSticker(it) }
    }

    /**
     * After setup and one idle pass, the container must already hold MainFragment; otherwise the
     * cast throws.
     */
    private fun launch(): MainFragment {
        controller = Robolectric.buildActivity(RootActivity::class.java).setup()
        idle()
        return controller.get().supportFragmentManager.findFragmentById(R.id.container) as MainFragment
    }

    private val MainFragment.list get() = requireView().findViewById<RecyclerView>(R.id.sticker_list)
    private val MainFragment.count get() = requireView().findViewById<TextView>(R.id.toolbar_sticker_count).text.toString()

    /**
     * A holder exists only once the RecyclerView has bound and laid out that position, so the
     * helper waits for one before dereferencing it.
     */
    private fun RecyclerView.row(position: Int): View {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first, in pre-order: the view itself wins if it has the type. Otherwise each child
     * subtree is searched in turn and the first hit is returned, or null if none matches.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Advances the main looper by two seconds of clock time, so work the click posts with a delay
     * also runs before the caller asserts.
     */
    private fun MainFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Reads the platform message view of the newest dialog. The result is null when no dialog was
     * shown or the dialog has no such view.
     */
    private fun latestMessage(): String? =
        (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun stickersShowWithTheirCount() {
        addSticker("a.webp", "😀")
        addSticker("b.webp", null)
        val fragment = launch()
        waitFor { fragment.list.adapter?.itemCount == 2 }
        // The toolbar shows the sticker count before the slash; two stickers give "2/30".
        assertEquals("2/30", fragment.count)
        assertEquals(View.VISIBLE, fragment.list.visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.welcome).visibility)
    }

    @Test
    fun pickedEmojiSticksToTheTappedSticker() {
        addSticker("a.webp", null)
        addSticker("b.webp", null)
        val fragment = launch()
        // Tapping row 1 opens the EMOJI dialog, and grid position 2 is picked. Only the second
        // sticker must get EmojiDialog.EMOJIS[2]; the first keeps its null emoji.
        fragment.list.row(1).performClick()
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("EMOJI") as DialogFragment
        val grid = dialog.requireDialog().window!!.decorView.find(GridView::class.java)!!
        grid.performItemClick(grid, 2, 2L)
        waitFor { fragment.list.row(1).find(AppCompatTextView::class.java)?.text == EmojiDialog.EMOJIS[2] }
        assertEquals(listOf(null, EmojiDialog.EMOJIS[2]), repository.getStickerList().value!!.map { it.emoji })
    }

    @Test
    fun deleteFromTheMenuRemovesTheSticker() {
        val kept = addSticker("a.webp", "😀")
        val deleted = addSticker("b.webp", "😀")
        val fragment = launch()
        waitFor { fragment.list.adapter?.itemCount == 2 }
        // A long click opens the context menu dialog under the tag CONTEXT_MENU.
        fragment.list.row(1).performLongClick()
        idle()
        val menu = (fragment.childFragmentManager.findFragmentByTag("CONTEXT_MENU") as DialogFragment)
            .requireDialog().window!!.decorView.find(RecyclerView::class.java)!!
        // rows: image, divider, delete, size (shown, not pickable)
        assertEquals("0 KB", menu.row(3).find(TextView::class.java)!!.text.toString())
        // The click on the size row must change nothing. Only the later click on the delete row
        // removes the sticker from the repository and deletes its file from disk.
        menu.row(3).performClick()
        menu.row(2).performClick()
        waitFor { fragment.list.adapter?.itemCount == 1 }
        assertEquals(listOf(kept), repository.getStickerList().value)
        assertFalse(File(deleted.filePath).exists())
    }

    @Test
    fun whatsappExportChecksTheRules() {
        addSticker("a.webp", "😀")
        val second = addSticker("b.webp", null)
        val fragment = launch()
        waitFor { fragment.count == "2/30" }

        // Both stickers also fail the size rule here, yet the emoji message is shown. So the
        // missing-emoji check comes before the size check.
        fragment.click(R.id.whatsapp_button)
        assertEquals(app.getString(R.string.maker_telegram_emoji_error), latestMessage())

        // Updates the repository directly. The wait makes sure the fragment has the new emoji
        // before the next click.
        repository.updateStickerEmoji(second, "😎")
        waitFor { fragment.list.adapter?.itemCount == 2 && repository.getStickerList().value!!.all { it.emoji != null } }
        fragment.click(R.id.whatsapp_button)
        assertEquals(app.getString(R.string.maker_whatsapp_size_error), latestMessage())

        // A third sticker, this time oversize, moves the failure to the KB limit message.
        addSticker("c.webp", "😀", oversize = true)
        waitFor { fragment.count == "3/30" }
        fragment.click(R.id.whatsapp_button)
        assertEquals(app.getString(R.string.maker_whatsapp_limit_kb_error), latestMessage())
        // None of the failed checks starts the WhatsApp intent.
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)
    }

    @Test
    fun validPackIsSentToWhatsappAndServedByTheProvider() {
        listOf("a", "b", "c").forEach { addSticker("$it.webp", "😀") }
        val fragment = launch()
        waitFor { fragment.count == "3/30" }
        fragment.click(R.id.whatsapp_button)

        // A valid pack starts the enable-sticker-pack intent for a result. It carries the content
        // authority and a pack id, which the provider queries below use.
        val intent = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.action)
        assertEquals(AppIds.stickerContentAuthority, intent.getStringExtra("sticker_pack_authority"))
        val packId = intent.getStringExtra("sticker_pack_id")!!

        val base = "content://${AppIds.stickerContentAuthority}"
        // The metadata query for the pack id returns one row. Its identifier is that pack id and
        // its icon is appblank.webp.
        app.contentResolver.query(Uri.parse("$base/metadata/$packId"), null, null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(packId, it.getString(it.getColumnIndexOrThrow("sticker_pack_identifier")))
            assertEquals("appblank.webp", it.getString(it.getColumnIndexOrThrow("sticker_pack_icon")))
        }
        // Each row of the stickers query is read as column 0 paired with column 1 until the cursor
        // runs out.
        val files = app.contentResolver.query(Uri.parse("$base/stickers/$packId"), null, null, null, null)!!.use {
            generateSequence { if (it.moveToNext()) it.getString(0) to it.getString(1) else null }.toList()
        }
        // The three stickers come back in insertion order, with appblank.webp appended as a fourth
        // entry.
        assertEquals(listOf("a.webp", "b.webp", "c.webp", "appblank.webp"), files.map { it.first })
        assertEquals("😀", files.first().second)
        // A user sticker and the appended blank file must both open through the stickers_asset
        // path as non-empty descriptors.
        for (name in listOf("a.webp", "appblank.webp")) {
            app.contentResolver.openFileDescriptor(Uri.parse("$base/stickers_asset/$packId/$name"), "r")!!.use {
                assertTrue(it.statSize > 0)
            }
        }
    }

    @Test
    fun whatsappExportOfflineOrWithoutWhatsapp() {
        listOf("a", "b", "c").forEach { addSticker("$it.webp", "😀") }
        val fragment = launch()
        waitFor { fragment.count == "3/30" }
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetworkInfo
        // The saved network info is kept so it can be put back. With none active, the click ends
        // in the common ad error toast and starts nothing.
        shadowOf(manager).setActiveNetworkInfo(null)
        fragment.click(R.id.whatsapp_button)
        assertEquals(app.getString(R.string.common_ad_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(controller.get()).nextStartedActivityForResult)

        shadowOf(manager).setActiveNetworkInfo(network)
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for intents that
        // no activity resolves. The WhatsApp intent therefore fails, and the fragment must show
        // the not-found dialog.
        shadowOf(app).checkActivities(true)
        fragment.click(R.id.whatsapp_button)
        assertEquals(app.getString(R.string.maker_whatsapp_not_found), latestMessage())
    }

    @Test
    fun telegramGetsTheImportIntentWithTheFiles() {
        listOf("a", "b").forEach { addSticker("$it.webp", "😀") }
        val fragment = launch()
        waitFor { fragment.count == "2/30" }
        fragment.click(R.id.telegram_button)

        // Telegram export starts a plain activity carrying PickerHelper's action, one emoji per
        // sticker in list order, a read-permission grant and EXTRA_STREAM URIs from the file
        // provider.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(PickerHelper.CREATE_STICKER_PACK_ACTION, intent.action)
        assertEquals(arrayListOf("😀", "😀"), intent.getStringArrayListExtra("STICKER_EMOJIS"))
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uris = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, uris.size)
        assertEquals(AppIds.fileProviderAuthority(), uris[0].authority)
        // The first URI must resolve back to a.webp, byte for byte.
        app.contentResolver.openInputStream(uris[0])!!.use {
            assertTrue(it.readBytes().contentEquals(File(app.filesDir, "a.webp").readBytes()))
        }
    }

    @Test
    fun rateDialogShowsOnceFiveMinutesHavePassed() {
        val fragment = launch()
        // No rate dialog appears right after launch.
        assertNull(fragment.childFragmentManager.findFragmentByTag("RATE_DIALOG"))

        val preferences: UserPreferences = GlobalContext.get().get()
        // 301,000 ms is five minutes and one second before now. Pausing and resuming makes the
        // fragment check the elapsed time again.
        preferences.firstLaunchTime = System.currentTimeMillis() - 301_000
        controller.pause().resume()
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("RATE_DIALOG") as DialogFragment
        assertTrue(preferences.rateAppShowed)
        // Five stars followed by the button must open the store page for the app's package name.
        dialog.requireView().findViewById<RatingBar>(R.id.rating_bar).rating = 5f
        dialog.requireView().findViewById<View>(R.id.button).performClick()
        assertEquals(Uri.parse("market://details?id=${AppIds.packageName}"), shadowOf(controller.get()).nextStartedActivity.data)
    }
}
