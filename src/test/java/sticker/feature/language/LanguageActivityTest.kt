/*
 * Opens the language picker with the back button shown and taps the fourth language. It then
 * checks that the chosen code becomes the session's language header and that RootActivity is
 * started next with a flag that clears the task.
 */
package sticker.feature.language

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.session.SessionConfig
import com.memestickermaker.R
import intents.putArgs
import locale.supportedLanguages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.feature.root.RootActivity

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /**
     * Stops the global Koin context so that the next test's application can start its own.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun pickedLanguageIsStoredSentAndRestartsRoot() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LanguageActivity::class.java)
            .putArgs(LanguageActivity.Args(isShowBackButton = true))
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        // Robolectric does not lay the list out by itself. Measuring it and laying it out at 480
        // by 800 creates the view holders, and without that findViewHolderForAdapterPosition(3)
        // returns null.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        // Adapter position 3 must match index 3 of supportedLanguages(), so the list has to show
        // the languages in that order with no extra rows before them.
        val code = supportedLanguages()[3].code
        assertEquals(code, GlobalContext.get().get<SessionConfig>().languageHeader.value)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RootActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
