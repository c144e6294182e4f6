/*
 * Hides or shows the soft keyboard through InputMethodManager; the Fragment versions forward to
 * the host activity via requireActivity, which throws when the fragment is not attached.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var currentFocusedView = currentFocus
    // With nothing focused, a new View stands in so there is a view to take a window token from.
    if (currentFocusedView == null) {
        currentFocusedView = View(this)
        currentFocusedView.clearFocus()
    }
    inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
}

fun Fragment.hideKeyboardFromFragment() {
    requireActivity().hideKeyboard()
}

fun Activity.showKeyboard(view: View) {
    view.requestFocus()
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Fragment.showKeyboardFromFragment(view: View) {
    requireActivity().showKeyboard(view)
}
