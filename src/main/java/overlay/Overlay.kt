package overlay

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import rootactivity.showProgress

/** Shows or hides the root screen's progress overlay, with an optional label. */
fun Fragment.progress(isShow: Boolean, text: String? = null) = showProgress(isShow, text)

/**
 * Runs action when the device reports a connected network, otherwise onOffline.
 */
@Suppress("DEPRECATION")
fun Fragment.requireInternetOrShow(action: () -> Unit, onOffline: () -> Unit) {
    val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (manager.activeNetworkInfo?.isConnected == true) action() else onOffline()
}
