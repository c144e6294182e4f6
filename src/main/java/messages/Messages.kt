package messages

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import util.createFragmentAlertDialog as createAlertDialogFor
import util.toastFromResFragment as toastFromResIn

// The util dialog and toast helpers, as the callers import them from messages.

fun Fragment.createFragmentAlertDialog(
    title: String? = null,
    message: String? = null,
    @StringRes positiveRes: Int = android.R.string.ok,
    positiveAction: () -> Unit = {},
    @StringRes negativeRes: Int? = null,
    negativeAction: (() -> Unit)? = null
): AlertDialog.Builder? = createAlertDialogFor(title, message, positiveRes, positiveAction, negativeRes, negativeAction)

fun Fragment.toastFromResFragment(@StringRes textRes: Int, isLong: Boolean = false) = toastFromResIn(textRes, isLong)
