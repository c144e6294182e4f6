// Stand-in for the Appodeal ad SDK (com.appodeal.ads:sdk), not served: a plain stand-in that shows
// no ads. Once initialised, an ad of an initialised type counts as loaded (isLoaded asks for any of
// the types in its mask); showing an interstitial reports it shown and closed at once.
package com.appodeal.ads

import android.app.Activity
import android.util.Log

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER_VIEW = 64

    private var initializedTypes = 0
    private var interstitialCallbacks: InterstitialCallbacks? = null

    @JvmStatic
    fun initialize(activity: Activity, appKey: String, adTypes: Int) {
        initializedTypes = initializedTypes or adTypes
    }

    @JvmStatic
    fun setTesting(testing: Boolean) {}

    @JvmStatic
    fun set728x90Banners(enabled: Boolean) {}

    @JvmStatic
    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks?) {
        interstitialCallbacks = callbacks
    }

    @JvmStatic
    fun isLoaded(adTypes: Int): Boolean = initializedTypes and adTypes != 0

    @JvmStatic
    fun show(activity: Activity, adType: Int): Boolean {
        if (!isLoaded(adType)) return false
        if (adType == INTERSTITIAL) {
            Log.i("Appodeal", "interstitial shown")
            interstitialCallbacks?.onInterstitialShown()
            interstitialCallbacks?.onInterstitialClosed()
        }
        return true
    }
}
