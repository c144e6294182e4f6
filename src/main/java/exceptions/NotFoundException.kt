/*
 * Message-only Exception subclass; callers tell it apart by its type alone.
 */
package exceptions

class NotFoundException(msg: String) : Exception(msg)
