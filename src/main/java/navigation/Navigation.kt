package navigation

import android.content.Context
import android.content.Intent
import com.github.terrakok.modo.Modo
import com.github.terrakok.modo.back

/**
 * Leaves the current screen, going back to the one below it.
 */
fun exitScreen(router: Modo) = router.back()

fun startScreen(intent: Intent, context: Context) = context.startActivity(intent)
