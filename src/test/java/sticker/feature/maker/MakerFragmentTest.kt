/*
 * Drives the sticker maker, reached from the main screen's new button. Images arrive through a
 * faked gallery result, memes through the catalogue dialog and text through the in-screen editor.
 * Results are read from the photo editor's layer views, from the .webp files in filesDir and from
 * the fragment on top of the container. One remote-config flag is set through reflection and put
 * back to true in tearDown. The server test points the app at a stub API through a system
 * property.
 */
package sticker.feature.maker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.memestickermaker.R
import core.UserPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubApiServer
import sticker.core.App
import sticker.feature.main.MainFragment
import sticker.feature.root.RootActivity
import sticker.photoeditor.PhotoEditorView
import java.io.File
import java.time.Duration
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class MakerFragmentTest {

    private val app: App = ApplicationProvider.getApplicationContext()
    private lateinit var activity: RootActivity

    @After
    fun tearDown() {
        // Puts the flag back to true, so a test that turned it off does not leave it off for the
        // tests after it.
        setAiFlag(true)
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Remote-config flags come from the defaults; the test flips the one it needs. */
    @Suppress("UNCHECKED_CAST")
    private fun setAiFlag(on: Boolean) {
        val config = FirebaseRemoteConfig.getInstance()
        // Writes straight into the map held in the config object's field named values, so reads
        // see the new value without any fetch. The cast assumes string keys and string values.
        val values = config.javaClass.getDeclaredField("values").apply { isAccessible = true }.get(config) as MutableMap<String, String>
        values["is_remove_bg_ai_enabled"] = on.toString()
    }

    private fun openMaker(welcomeSeen: Boolean = true): MakerFragment {
        // Stored before the activity is built, so the maker reads it when it opens; false makes
        // the welcome dialog appear.
        GlobalContext.get().get<UserPreferences>().isWelcomeMakerShowed = welcomeSeen
        activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        idle()
        // Each idle pass lets the pending work settle: first the activity's own startup, then the
        // navigation to the maker.
        activity.findViewById<View>(R.id.new_button).performClick()
        idle()
        return current() as MakerFragment
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    private val MakerFragment.editor get() = requireView().findViewById<PhotoEditorView>(R.id.photo_editor_view)

    private fun MakerFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Bitmaps of the image layers on the canvas. */
    private fun MakerFragment.imageLayers(): List<Bitmap> = descendants(editor.editorView)
        .filter { it.id == ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorImage }
        .map { ((it as ImageView).drawable as BitmapDrawable).bitmap }

    private fun MakerFragment.textLayers(): List<TextView> = descendants(editor.editorView)
        .filter { it.id == ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText }
        .map { it as TextView }

    /**
     * Returns the view followed by all of its descendants, in pre-order.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    /** A red disc on a white ground, as a gallery file. */
    private fun discImage(): File {
        // A 200 by 200 canvas with a 50-pixel-radius disc at the centre, so the corners are white
        // and the centre is red. The nanoTime in the file name keeps each pick in its own file.
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawCircle(100f, 100f, 50f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED })
        }
        return File(app.cacheDir, "picked${System.nanoTime()}.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Taps [button] and answers the gallery intent the way the gallery would. */
    private fun MakerFragment.pick(button: Int, file: File) {
        click(button)
        // The button must start an ACTION_GET_CONTENT request. receiveResult answers that same
        // request with RESULT_OK and a file URI.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    private fun assertCutout(layer: Bitmap) {
        // Fully transparent corners and an opaque centre mean the background is gone and the disc
        // is kept.
        assertEquals(0, Color.alpha(layer.getPixel(0, 0)))
        assertEquals(0, Color.alpha(layer.getPixel(layer.width - 1, layer.height - 1)))
        assertEquals(255, Color.alpha(layer.getPixel(layer.width / 2, layer.height / 2)))
    }

    /**
     * Only .webp files count as saved stickers, and orEmpty covers listFiles returning null.
     */
    private fun stickerFiles() = app.filesDir.listFiles { f -> f.extension == "webp" }.orEmpty().toList()

    @Test
    fun pickedImageIsSavedAsA512WebpInTheList() {
        setAiFlag(false)
        val maker = openMaker()
        // Pressing next on an empty canvas must save nothing.
        maker.click(R.id.toolbar_next_button)
        assertTrue(stickerFiles().isEmpty())

        maker.pick(R.id.add_image_button, discImage())
        waitFor { maker.imageLayers().size == 1 }
        maker.click(R.id.toolbar_next_button)
        // Two seconds of clock time let the delayed save and navigation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val file = stickerFiles().single()
        // A WebP file begins with the ASCII bytes RIFF. The bounds-only decode then reads just the
        // size, which must be 512 by 512 even though the source is 200 by 200.
        assertEquals("RIFF", String(file.readBytes().copyOfRange(0, 4)))
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        assertEquals(512, options.outWidth)
        assertEquals(512, options.outHeight)
        assertTrue(current() is MainFragment)
        waitFor { activity.findViewById<RecyclerView>(R.id.sticker_list).adapter?.itemCount == 1 }
    }

    @Test
    fun backgroundIsRemovedOnTheDevice() {
        setAiFlag(false)
        val maker = openMaker()
        maker.pick(R.id.add_image_simple_remove_bg_button, discImage())
        waitFor { maker.imageLayers().size == 1 }
        assertCutout(maker.imageLayers().single())
        // Removal on the device trims the transparent margin, so the layer ends up narrower than
        // 150 pixels against the 200-pixel source.
        assertTrue(maker.imageLayers().single().width < 150)
    }

    @Test
    fun serverRemovesTheBackgroundAfterARetry() {
        // The stub is started only to get a free port and a base URL. The URL is set before
        // openMaker so the app uses it, and then the server is stopped so the first removal
        // request fails.
        var server = StubApiServer().start()
        val port = server.port
        System.setProperty("sticker.api.url", server.baseUrl)
        val maker = openMaker()
        server.stop()

        maker.pick(R.id.add_image_simple_remove_bg_button, discImage())
        val button = maker.requireView().findViewById<TextView>(R.id.prepare_image_button)
        // The failure shows the error text, relabels the prepare button as retry and adds no
        // layer.
        waitFor { maker.requireView().findViewById<View>(R.id.prepare_image_error_text).visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.common_retry), button.text.toString())
        assertTrue(maker.imageLayers().isEmpty())

        // A new stub on the same port matches the URL the app already holds, so the retry click
        // sends the request again.
        server = StubApiServer(port).start()
        try {
            button.performClick()
            waitFor { button.text.startsWith(app.getString(R.string.prepare_image_status_done)) }
            // Six seconds of clock time let the delayed steps after the done status add the layer.
            // The finally block stops the stub even when an assertion fails.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertCutout(maker.imageLayers().single())
        } finally {
            server.stop()
        }
    }

    @Test
    fun memeFromTheCatalogueIsAdded() {
        val maker = openMaker()
        maker.click(R.id.add_meme_button)
        val dialog = maker.childFragmentManager.findFragmentByTag("MAKER_IMAGE_PICKER_DIALOG") as MakerImagePickerDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.list)
        // The catalogue must list three items. Measuring and laying out by hand creates the child
        // views, and the first item is clicked once its progress bar is no longer visible.
        waitFor { list.adapter?.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val item = list.getChildAt(0)
        waitFor { item.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE }
        item.performClick()
        waitFor { maker.imageLayers().size == 1 }
        val meme = maker.imageLayers().single()
        // The centre pixel of the added meme must equal this exact colour.
        assertEquals(Color.rgb(229, 57, 53), meme.getPixel(meme.width / 2, meme.height / 2))
    }

    @Test
    fun textIsAddedInTheChosenFontAndColourAndBlankAddsNothing() {
        val maker = openMaker()
        val editor = maker.requireView().findViewById<TextView>(R.id.prepare_text_editor)
        maker.click(R.id.add_text_button)
        // Pressing next with an empty text editor must add no text layer.
        maker.click(R.id.prepare_text_next_button)
        assertTrue(maker.textLayers().isEmpty())

        maker.click(R.id.add_text_button)
        editor.text = "hello"
        val fonts = maker.requireView().findViewById<RecyclerView>(R.id.prepare_text_font_list)
        val colors = maker.requireView().findViewById<RecyclerView>(R.id.prepare_text_color_list)
        // Picks the font and the colour at position 2. The typeface is read from the editor after
        // the pick, and the resulting layer must carry that typeface, makerColor3 and a shadow.
        fonts.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        colors.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val typeface = editor.typeface
        maker.click(R.id.prepare_text_next_button)

        val text = maker.textLayers().single()
        assertEquals("hello", text.text.toString())
        assertEquals(app.getColor(R.color.makerColor3), text.currentTextColor)
        assertEquals(typeface, text.typeface)
        assertTrue(text.shadowRadius > 0f)
    }

    @Test
    fun undoThenRedo() {
        val maker = openMaker()
        maker.click(R.id.add_text_button)
        maker.requireView().findViewById<TextView>(R.id.prepare_text_editor).text = "layer"
        maker.click(R.id.prepare_text_next_button)
        val undo = maker.requireView().findViewById<View>(R.id.toolbar_undo_button)
        val redo = maker.requireView().findViewById<View>(R.id.toolbar_redo_button)
        // With one text layer, undo is enabled and redo is disabled. Undo removes the layer and
        // swaps both states, and redo brings the layer back and swaps them again.
        assertTrue(undo.isEnabled && !redo.isEnabled)

        maker.click(R.id.toolbar_undo_button)
        assertTrue(maker.textLayers().isEmpty())
        assertTrue(!undo.isEnabled && redo.isEnabled)

        maker.click(R.id.toolbar_redo_button)
        assertEquals(1, maker.textLayers().size)
        assertTrue(undo.isEnabled && !redo.isEnabled)
    }

    @Test
    fun backAsksForConfirmationAndClosesTheTextEditorFirst() {
        val maker = openMaker()
        maker.click(R.id.add_text_button)
        // The first back press only closes the open text editor: no dialog appears and the maker
        // stays.
        maker.click(R.id.toolbar_back_button)
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(current() is MakerFragment)

        maker.click(R.id.toolbar_back_button)
        // The second back press asks for confirmation. The negative button keeps the maker; the
        // positive one returns to MainFragment.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(current() is MakerFragment)

        maker.click(R.id.toolbar_back_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(current() is MainFragment)
    }

    @Test
    fun welcomeDialogOnlyTheFirstTime() {
        val maker = openMaker(welcomeSeen = false)
        // The welcome dialog is shown under this tag. Its button stores the preference and
        // dismisses the dialog.
        val welcome = maker.childFragmentManager.findFragmentByTag("WELCOME_MAKER_DIALOG") as WelcomeDialog
        welcome.requireView().findViewById<View>(R.id.button).performClick()
        idle()
        assertTrue(GlobalContext.get().get<UserPreferences>().isWelcomeMakerShowed)
        assertNull(maker.childFragmentManager.findFragmentByTag("WELCOME_MAKER_DIALOG"))

        // Leaving through the confirmed back and reopening the maker must not show the dialog
        // again, because the preference is now true.
        activity.findViewById<View>(R.id.toolbar_back_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        activity.findViewById<View>(R.id.new_button).performClick()
        idle()
        assertNull((current() as MakerFragment).childFragmentManager.findFragmentByTag("WELCOME_MAKER_DIALOG"))
    }
}
