/*
 * Keeps a message plus the parent exception as its cause, for tracing.
 */
package exceptions

class WrappedException(
    msg: String,
    parent: Exception
) : Exception(msg, parent)
