/*
 * Stores each value in the database under its key, and its write time under the key with
 * "_saved_at" appended; writing null stores null under both.
 */
package cache

import storage.Database

/**
 * Cached values with the time they were stored.
 */
class PreferenceStorage(private val database: Database) {

    fun <T> get(key: String): T? = database.read<T?>(key, null)

    fun savedAt(key: String): Long? = database.read<Long?>("${key}_saved_at", null)

    fun <T> put(key: String, value: T?) {
        database.write(key, value)
        database.write("${key}_saved_at", if (value == null) null else System.currentTimeMillis())
    }
}
