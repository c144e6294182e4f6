package utils

import android.content.Context

object WhatsAppOpener {
    /**
     * Opens the app's launcher screen; does nothing when the app is not installed.
     */
    fun launchPackage(context: Context, packageName: String) {
        context.packageManager.getLaunchIntentForPackage(packageName)?.let(context::startActivity)
    }
}
