package ads

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks

/**
 * Interstitial and banner ads. With [disableAds] nothing is initialised and no ad is shown.
 */
class AdsManager(
    private val activity: Activity,
    private val debug: Boolean,
    private val disableAds: Boolean
) {

    fun initialize(appId: String) {
        if (disableAds) return
        Appodeal.setTesting(debug)
        Appodeal.initialize(activity, appId, Appodeal.INTERSTITIAL or Appodeal.BANNER_VIEW)
    }

    /**
     * Shows an interstitial and runs [onDismiss] once it is closed. When ads are disabled
     * [onDismiss] runs at once; when no ad is loaded [onNotLoaded] runs instead.
     */
    fun showInterstitial(onDismiss: (() -> Unit)?, onNotLoaded: (() -> Unit)?) {
        if (disableAds) {
            onDismiss?.invoke()
            return
        }
        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            onNotLoaded?.invoke()
            return
        }
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialShown() {}

            override fun onInterstitialClosed() {
                Appodeal.setInterstitialCallbacks(null)
                onDismiss?.invoke()
            }
        })
        Appodeal.show(activity, Appodeal.INTERSTITIAL)
    }
}
