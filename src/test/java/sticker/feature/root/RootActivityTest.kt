/*
 * Checks navigation around RootActivity. StarterActivity must start it, and the router's chain of
 * screen ids must match the fragment in the container through new, back, recreation and a restore
 * into a fresh router. Two activity helpers are also checked: the progress overlay and the
 * interstitial gate. The router is reached through App.modo, so every activity built within one
 * test works against the same router.
 */
package sticker.feature.root

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.github.terrakok.modo.Modo
import com.github.terrakok.modo.MultiReducer
import com.memestickermaker.R
import core.UserPreferences
import navigation.modo.BackNavAction
import navigation.modo.ContextualReducer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import render.restoreOrInit
import render.saveState
import sticker.core.App
import sticker.core.Screens
import sticker.core.navigate
import sticker.feature.main.MainFragment
import sticker.feature.starter.StarterActivity
import sticker.model.entity.Role
import sticker.model.entity.User
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RootActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the launcher and the activity it asks for. */
    private fun launch(): ActivityController<RootActivity> {
        // StarterActivity is set up only to learn which activity it starts. That same intent is
        // then used to build RootActivity.
        val starter = Robolectric.buildActivity(StarterActivity::class.java).setup().get()
        val next = shadowOf(starter).nextStartedActivity
        assertEquals(RootActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(RootActivity::class.java, next).setup().also { idle() }
    }

    private fun RootActivity.top(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * The router chain as screen ids, from bottom to top, for example "main" then "maker".
     */
    private fun chain() = App.modo.state.chain.map { it.id }

    @Test
    fun launcherOpensRootWithMain() {
        val root = launch().get()
        assertTrue(root.top() is MainFragment)
        assertEquals(listOf("main"), chain())
    }

    @Test
    fun newOpensMakerAndBackReturnsToMainThenLeaves() {
        val root = launch().get()
        root.findViewById<android.view.View>(R.id.new_button).performClick()
        idle()
        assertEquals("MakerFragment", root.top()?.javaClass?.simpleName)

        // Back in the maker asks for confirmation. The positive answer pops back to main; a
        // further back press on main finishes the activity.
        root.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(root.top() is MainFragment)
        assertEquals(listOf("main"), chain())

        root.onBackPressed()
        idle()
        assertTrue(root.isFinishing)
    }

    @Test
    fun recreationKeepsTheStack() {
        val controller = launch()
        // Navigating through the router pushes the maker. After recreate, the activity must
        // rebuild that fragment from the chain the router kept.
        App.modo.navigate(Screens.Maker())
        idle()
        controller.recreate()
        idle()
        assertEquals("MakerFragment", controller.get().top()?.javaClass?.simpleName)
        assertEquals(listOf("main", "maker"), chain())

        // After the process is recreated the router is empty and takes the saved chain back.
        val saved = Bundle().also { App.modo.saveState(it) }
        // A new router with fresh reducers. restoreOrInit takes the saved chain and does not fall
        // back to Main, because the bundle holds state.
        val fresh = Modo(ContextualReducer(controller.get(), MultiReducer()))
        fresh.restoreOrInit(saved, Screens.Main())
        assertEquals(listOf("main", "maker"), fresh.state.chain.map { it.id })

        // A back action with nothing to launch leaves the chain as it is.
        fresh.dispatch(BackNavAction())
        assertEquals(listOf("main", "maker"), fresh.state.chain.map { it.id })
    }

    @Test
    fun progressShownAgainWhileItFadesOut() {
        val root = launch().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Shows the overlay, hides it and at once shows it again. The pending fade-out must not
        // win: the view stays visible at full alpha.
        root.showProgress(true, null)
        looper.idleFor(Duration.ofSeconds(1))
        root.showProgress(false, null)
        root.showProgress(true, null)
        looper.idleFor(Duration.ofSeconds(1))
        val progress = root.findViewById<View>(R.id.progress)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(1f, progress.alpha)
    }

    @Test
    fun fullAccessUserGetsNoInterstitial() {
        val root = launch().get()
        val storage = GlobalContext.get().get<UserPreferences>()
        // For a premium user the callback runs straight away and nothing is logged under the
        // Appodeal tag.
        storage.user = User(1, "premium", null, Role.USER, 0, null, isPremiumActive = true)
        ShadowLog.clear()
        var dismissed = 0
        root.runWithInterstitial({ dismissed++ }, { fail("no ad error expected") })
        assertEquals(1, dismissed)
        assertTrue(ShadowLog.getLogsForTag("Appodeal").isEmpty())

        // With no user the callback still runs, and exactly one INFO entry is logged under the
        // Appodeal tag. The error callback must not fire in either case.
        storage.user = null
        root.runWithInterstitial({ dismissed++ }, { fail("the ad counts as loaded") })
        assertEquals(2, dismissed)
        assertEquals(Log.INFO, ShadowLog.getLogsForTag("Appodeal").single().type)
    }
}
