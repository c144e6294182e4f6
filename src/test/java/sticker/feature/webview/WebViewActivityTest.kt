/*
 * Builds WebViewActivity under Robolectric with arguments holding a GET url, and checks through
 * the WebView shadow that this exact url was loaded. Koin is stopped after each test so that no
 * Koin context is left over for the next one.
 */
package sticker.feature.webview

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.memestickermaker.R
import intents.putArgs
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun getLoadsTheUrl() {
        val url = "http://127.0.0.1:8080/page"
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putArgs(WebViewArgs(UrlData.Get(url), enableInnerLinks = true))
        // setup() takes the activity through create, start and resume, so the load has already
        // happened when the assert runs.
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
