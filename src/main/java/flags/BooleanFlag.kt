package flags

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.FlagKey
import kotlin.reflect.KProperty

/**
 * Read-only delegate over the remote-config value of [key], read anew on each access.
 */
class BooleanFlag(private val key: FlagKey) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        FirebaseRemoteConfig.getInstance().getBoolean(key.key)
}
