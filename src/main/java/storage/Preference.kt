package storage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the database under the key [spelling]; [default] when nothing is stored.
 */
class Preference<T>(
    private val database: Database,
    private val spelling: String,
    private val default: T
) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = database.read(spelling, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        database.write(spelling, value)
    }
}
