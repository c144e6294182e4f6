/*
 * Window helpers for drawing under system bars, the status bar color and light status bar icons.
 */
package util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

internal fun FragmentActivity.setLayoutNoLimits() {
    this.window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

internal fun Activity.setStatusBarColor(color: Int) {
    window.statusBarColor = color
}

internal fun Activity.setLightStatusBar(isLight: Boolean) {
    // Below API 23 the call does nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up, the mask limits the change to the light status bar bit, and the
            // safe call skips it when no controller is returned.
            window.insetsController?.setSystemBarsAppearance(
                if (isLight) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            if (isLight) {
                // For API 23 to 29, sets or clears only the light status bar bit and keeps the
                // other visibility flags.
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
