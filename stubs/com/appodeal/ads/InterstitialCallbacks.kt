// Stand-in for the Appodeal ad SDK (com.appodeal.ads:sdk), not served: the interstitial events.
package com.appodeal.ads

interface InterstitialCallbacks {
    fun onInterstitialShown()
    fun onInterstitialClosed()
}
