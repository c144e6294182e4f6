package util

import android.content.Intent
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import intents.readArgs

/** The screen's args, as put by intents.putArgs; throws when they are missing or of another type. */
internal inline fun <reified T : Parcelable> Intent.get(): T = readArgs() as T

internal fun AppCompatActivity.setupToolbar(showBack: Boolean, toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
}
