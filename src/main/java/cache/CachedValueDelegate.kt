package cache

import java.util.concurrent.TimeUnit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A cached property stored under [spelling]; it reads null once the value is older than [maxAge]
 * minutes.
 */
class CachedValueDelegate<T>(
    private val preferences: PreferenceStorage,
    private val spelling: String,
    private val maxAge: Long
) : ReadWriteProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val savedAt = preferences.savedAt(spelling) ?: return null
        if (System.currentTimeMillis() - savedAt > TimeUnit.MINUTES.toMillis(maxAge)) return null
        return preferences.get(spelling)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        preferences.put(spelling, value)
    }
}
