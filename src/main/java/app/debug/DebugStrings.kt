/*
 * Describe any object by its identity hash in hex and its class's simple name.
 */
package app.debug

internal val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

internal val Any.classSimpleName: String
    get() = this::class.java.simpleName
