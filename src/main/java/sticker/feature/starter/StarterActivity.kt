/*
 * Entry activity that runs the app's startup routine before anything else, then launches
 * RootActivity with an intent passed through wrap.
 */
package sticker.feature.starter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import intents.start
import intents.wrap
import org.koin.android.ext.android.inject
import sticker.feature.root.RootActivity
import sticker.model.repository.UserRepository
import startup.AppStarter

class StarterActivity : Activity() {

    private val userRepository by inject<UserRepository>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppStarter.start(this)
        val intent = Intent(this, RootActivity::class.java).wrap()
        intent.start(this)
    }
}
