/*
 * Hosts the app's screens as fragments in the container view, driven by the shared App.modo
 * router, and shows a banner ad, interstitials and a progress overlay. On creation it restores the
 * router from saved state or starts at the main screen, then starts ads and asks the view model
 * for the user. The fragment renderer is attached only while the activity is resumed, and router
 * state goes into every saved-instance bundle.
 */
package sticker.feature.root

import android.os.Bundle
import ads.AdsManager
import app.arch.BackPressListener
import app.arch.BaseActivity
import ui.bindings.fadeIn
import ui.bindings.fadeOut
import ui.bindings.hide
import ui.bindings.show
import com.appodeal.ads.Appodeal
import com.memestickermaker.R
import core.UserPreferences
import app.databinding.ActivityRootBinding
import com.github.terrakok.modo.MultiScreen
import com.github.terrakok.modo.Screen
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation.modo.FragmentRenderer
import render.restoreOrInit
import render.saveState
import rootactivity.RootViewModel
import sticker.core.App
import sticker.core.Screens
import sticker.core.clearStack
import app.utils.hideKeyboard
import app.utils.now

class RootActivity : BaseActivity<ActivityRootBinding>() {

    private val viewModel by viewModel<RootViewModel>()

    private val storage by inject<UserPreferences>()

    private val router = App.modo

    private val navigator by lazy { RootNavigator(this) }

    private val ads by lazy {
        // Built on first use, which is in onCreate, so disableAds is read once then and a later
        // change to the preference does not reach this manager.
        AdsManager(this, debug = false, disableAds = storage.disableAds)
    }

    override fun createBinding(): ActivityRootBinding =
        ActivityRootBinding.inflate(layoutInflater)

    override fun bindView(binding: ActivityRootBinding) {}

    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(R.id.container) as? BackPressListener).let {
            if (it == null) {
                router.clearStack()
            } else {
                it.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router.restoreOrInit(savedInstanceState, Screens.Main())
        ads.initialize(getString(R.string.appodeal_app_id))
        // The banner size is set before the banner is shown.
        Appodeal.set728x90Banners(true)
        Appodeal.show(this, Appodeal.BANNER_VIEW)
        viewModel.requestUser()
        // Only the first launch is recorded; later launches keep the stored time.
        if (storage.firstLaunchTime == null) {
            storage.firstLaunchTime = now().time
        }
    }

    override fun onResume() {
        super.onResume()
        // Navigation renders into fragments only between here and onPause, which detaches the
        // renderer before the base pause runs.
        router.render = navigator
    }

    override fun onPause() {
        router.render = null
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        router.saveState(outState)
    }

    fun showProgress(isShow: Boolean, text: String?) {
        binding.progressBarText.apply {
            // A null or blank text hides the label, which still receives the text so an old
            // message is replaced.
            if (text.isNullOrBlank()) {
                hide()
            } else {
                show()
            }
            setText(text)
        }

        binding.progress.apply {
            if (isShow) {
                fadeIn(200)
            } else {
                fadeOut(200)
            }
        }
    }

    /**
     * With full access no ad is shown. onDismiss runs at once and onNotLoaded never runs.
     */
    fun runWithInterstitial(onDismiss: (() -> Unit)?, onNotLoaded: (() -> Unit)?) {
        if (viewModel.hasFullAccess) {
            onDismiss?.invoke()
            return
        }
        ads.showInterstitial(onDismiss, onNotLoaded)
    }

    /**
     * Every stack change hides the soft keyboard first, so an input on the outgoing screen does
     * not leave it open.
     */
    private class RootNavigator(private val activity: RootActivity) : FragmentRenderer(activity, R.id.container) {

        override fun popBackStackTo(first: Int) {
            activity.hideKeyboard()
            super.popBackStackTo(first)
        }

        override fun addScreens(screens: List<Screen>) {
            activity.hideKeyboard()
            super.addScreens(screens)
        }

        override fun addMultiScreen(multiScreen: MultiScreen) {
            activity.hideKeyboard()
            super.addMultiScreen(multiScreen)
        }
    }
}
