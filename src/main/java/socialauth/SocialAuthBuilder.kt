package socialauth

import androidx.appcompat.app.AppCompatActivity
import auth.GoogleAuthParams
import auth.GoogleAuthProvider

/**
 * build configures the providers at once, which registers activity-result launchers, so it must
 * run while the activity is being created.
 */
class SocialAuthBuilder {

    private lateinit var activity: AppCompatActivity
    private lateinit var listener: AuthResultListener

    fun activity(activity: AppCompatActivity) = apply { this.activity = activity }

    fun listener(listener: AuthResultListener) = apply { this.listener = listener }

    fun build(googleParams: GoogleAuthParams): SocialAuthManager {
        val google = GoogleAuthProvider(activity, listener).apply { configure(googleParams) }
        return SocialAuthManager(mapOf(SocialProvider.GOOGLE to google))
    }
}
