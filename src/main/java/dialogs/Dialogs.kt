package dialogs

import androidx.fragment.app.Fragment
import rootactivity.showProgress as showProgressIn

fun showProgress(fragment: Fragment, isShow: Boolean, text: String? = null) = fragment.showProgressIn(isShow, text)
