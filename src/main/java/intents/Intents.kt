package intents

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Parcelable

/** The extra that carries a screen's args. */
const val ARGS_KEY = "args"

fun Intent.putArgs(args: Parcelable): Intent = putExtra(ARGS_KEY, args)

@Suppress("DEPRECATION")
fun Intent.readArgs(): Parcelable? = getParcelableExtra(ARGS_KEY)

/** The started screen replaces the whole task, so Back does not return to the one that started it. */
fun Intent.withClearTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

/** Used for the launcher's hand-off: the next screen starts a fresh task in place of the launcher. */
fun Intent.wrap(): Intent = withClearTask()

fun Intent.start(context: Context) = context.startActivity(this)

/** Returns false, and starts nothing, when no activity handles the intent. */
fun Intent.safeStartActivity(context: Context): Boolean = try {
    context.startActivity(this)
    true
} catch (e: ActivityNotFoundException) {
    false
}
