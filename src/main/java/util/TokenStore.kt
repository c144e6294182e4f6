package util

import core.PreferencesStore
import org.koin.core.context.GlobalContext

/**
 * The stored bearer token, read from the app's PreferencesStore single.
 */
internal object TokenStore {
    fun get(): String? = GlobalContext.get().get<PreferencesStore>().getBearerToken()
}
