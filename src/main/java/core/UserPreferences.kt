/*
 * Exposes per-user settings as delegated properties, each backed by a Preference over one shared
 * NamedDatabase and returning its given default while nothing is stored.
 */
package core

import android.content.Context
import storage.Database
import storage.NamedDatabase
import storage.Preference
import sticker.model.entity.User

/**
 * User-specific preferences
 */

class UserPreferences(context: Context) {
    private val database: Database = NamedDatabase("database")
    var language: String? by Preference<String?>(database, spelling = "language", default = null)
    /**
     * Nullable properties like this one default to null, so callers must treat null as not yet
     * set.
     */
    var user: User? by Preference<User?>(database, spelling = "user", default = null)
    /**
     * Non-null flags default to false, so an unset flag reads as false.
     */
    var disableAds: Boolean by Preference(database, spelling = "disable_ads", default = false)
    var tutorialShowed: Boolean by Preference(database, spelling = "tutorial_showed", default = false)
    var rateAppShowed: Boolean by Preference(database, spelling = "rate_app_showed", default = false)
    var firstLaunchTime: Long? by Preference<Long?>(database, spelling = "first_launch_time", default = null)
    var lastPurchaseToken: String? by Preference<String?>(database, spelling = "last_purchase_token", default = null)
    var lastPurchaseItem: String? by Preference<String?>(database, spelling = "last_purchase_item", default = null)
    var bookmarkCount: Int by Preference(database, spelling = "bookmark_count", default = 0)
    var isHaveNotification: Boolean by Preference(database, spelling = "is_have_notification", default = false)
    var isWelcomeMakerShowed: Boolean by Preference(database, spelling = "is_welcome_maker_showed", default = false)

    /**
     * Every property above uses this one database, so this tears down storage for all of them
     * together.
     */
    fun close() {
        database.destroy()
    }
}
