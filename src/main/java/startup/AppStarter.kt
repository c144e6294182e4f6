package startup

import android.app.Activity
import localization.applyLocale

/**
 * Start-up steps that need the launching activity: the chosen language is applied to the
 * application before the first screen is built.
 */
object AppStarter {
    fun start(activity: Activity) {
        applyLocale(activity.application)
    }
}

/**
 * Applies the chosen language to [activity] before its screens are built.
 */
fun prepareActivity(activity: Activity) {
    applyLocale(activity)
}
