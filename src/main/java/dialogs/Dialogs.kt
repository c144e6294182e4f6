package dialogs

import androidx.fragment.app.Fragment
import rootactivity.showProgress as showProgressIn
import rootactivity.withCallbacks as withCallbacksIn

// The rootactivity overlay helpers, in the forms their callers use here.

fun showProgress(fragment: Fragment, isShow: Boolean, text: String? = null) = fragment.showProgressIn(isShow, text)

fun Fragment.withCallbacks(onNext: (() -> Unit)?, onError: (() -> Unit)?) = withCallbacksIn(onNext, onError)
