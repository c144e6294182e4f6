/*
 * Checks that pushing the StickerPack screen through the shared router makes RootActivity show a
 * resumed StickerPackFragment, and stops Koin after the test.
 */
package sticker.feature.stickerpack

import android.os.Looper
import com.github.terrakok.modo.forward
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sticker.core.App
import sticker.core.Screens
import sticker.feature.root.RootActivity

@RunWith(RobolectricTestRunner::class)
class StickerPackScreenTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun routerOpensStickerPack() {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        // forward acts on App.modo, and the idle pass runs the fragment transaction it triggers
        // before the assertion.
        App.modo.forward(Screens.StickerPack())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is StickerPackFragment && it.isResumed })
    }
}
