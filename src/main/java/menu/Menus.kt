package menu

import android.app.Activity
import android.view.MenuItem

/**
 * The toolbar's home (up) button goes back; any other item is left unhandled.
 */
@Suppress("DEPRECATION")
fun handleOptionsItem(activity: Activity, item: MenuItem): Boolean {
    if (item.itemId != android.R.id.home) return false
    activity.onBackPressed()
    return true
}
