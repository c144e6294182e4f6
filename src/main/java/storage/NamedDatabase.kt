package storage

import io.paperdb.Paper

/**
 * A Paper book of the given name (Paper is initialised by the application).
 */
class NamedDatabase(private val name: String) : Database {

    private val book get() = Paper.book(name)

    override fun <T> read(key: String, default: T): T = book.read(key, default) ?: default

    // Paper keeps no null values, so writing null removes the entry.
    override fun <T> write(key: String, value: T?) {
        if (value == null) book.delete(key) else book.write(key, value)
    }

    override fun destroy() {
        book.destroy()
    }
}
