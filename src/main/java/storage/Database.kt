package storage

/**
 * A named key-value store. Values are kept until removed or until the whole store is destroyed.
 */
interface Database {
    fun <T> read(key: String, default: T): T
    fun <T> write(key: String, value: T?)
    fun destroy()
}
