/*
 * Builds alert dialogs and shows toasts from a Context or a Fragment. Fragment versions take
 * requireContext and forward to the Context versions, so every dialog goes through
 * createAlertDialog. Builders come back unshown, so callers must call show(), and they are null
 * when the activity is finishing.
 */
package util

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

internal fun Context.createAlertDialog(
    title: String? = null,
    message: String? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int? = null,
    negativeAction: (() -> Unit)? = null
): AlertDialog.Builder? {
    // The cast needs this Context to be an Activity, and any other Context throws
    // ClassCastException. A finishing activity yields null, so no dialog is built.
    if ((this as Activity).isFinishing) return null
    return AlertDialog.Builder(this).apply {
        title?.also { setTitle(it) }
        message?.also { setMessage(it) }
        // Each button runs its action first and then dismisses the dialog.
        setPositiveButton(positiveRes) { dialog, _ ->
            positiveAction()
            dialog.dismiss()
        }
        // The negative button exists only when a label id is given, and its action is optional.
        negativeRes?.also {
            setNegativeButton(it) { dialog, _ ->
                if (negativeAction != null) {
                    negativeAction()
                }
                dialog.dismiss()
            }
        }
    }
}

internal fun Fragment.createFragmentAlertDialog(
    title: String? = null,
    message: String? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int? = null,
    negativeAction: (() -> Unit)? = null
): AlertDialog.Builder? {
    // requireContext throws IllegalStateException if the fragment is not attached.
    return requireContext().createAlertDialog(title, message, positiveRes, positiveAction, negativeRes, negativeAction)
}

internal fun Context.toastFromRes(@StringRes textRes: Int, isLong: Boolean = false) {
    this.toast(getString(textRes), isLong)
}

internal fun Context.toast(text: String, isLong: Boolean) {
    Toast.makeText(this, text, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

internal fun Fragment.toastFromResFragment(@StringRes textRes: Int, isLong: Boolean = false) {
    requireContext().toast(getString(textRes), isLong)
}

internal fun Fragment.toastFragment(text: String, isLong: Boolean = false) {
    requireContext().toast(text, isLong)
}

/**
 * Short form with no title: the text becomes the message, and the two buttons map to positive and
 * negative.
 */
internal fun Fragment.createFragmentAlertDialog(
    text: String? = null,
    @StringRes buttonOneText: Int = android.R.string.ok,
    buttonOneListener: () -> Unit = {},
    @StringRes buttonTwoText: Int? = null,
    buttonTwoListener: (() -> Unit)? = null
): AlertDialog.Builder? = createFragmentAlertDialog(null, text, buttonOneText, buttonOneListener, buttonTwoText, buttonTwoListener)
