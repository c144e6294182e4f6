package localization

import android.content.Context
import core.UserPreferences
import org.koin.core.context.GlobalContext
import java.util.Locale

/**
 * Makes the saved language (UserPreferences.language) the default locale and the locale of the
 * context's resources. With no saved language nothing changes.
 */
@Suppress("DEPRECATION")
fun applyLocale(context: Context) {
    val language = GlobalContext.get().get<UserPreferences>().language ?: return
    val locale = Locale(language)
    Locale.setDefault(locale)
    val resources = context.resources
    val configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
