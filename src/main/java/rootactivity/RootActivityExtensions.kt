/*
 * Fragment helpers that forward to the host RootActivity; they return null and do nothing when the
 * host is another activity type. requireActivity throws if the fragment is not attached.
 */
package rootactivity

import androidx.fragment.app.Fragment
import sticker.feature.root.RootActivity

fun Fragment.showProgress(isShow: Boolean, text: String? = null): Unit? {
    return requireActivity().let {
        if (it is RootActivity) {
            it.showProgress(isShow, text)
        } else {
            null
        }
    }
}

fun Fragment.withCallbacks(
    onNext: (() -> Unit)?,
    onError: (() -> Unit)?,
): Unit? {
    return requireActivity().let {
        if (it is RootActivity) {
            it.runWithInterstitial(onNext, onError)
        } else {
            null
        }
    }
}
