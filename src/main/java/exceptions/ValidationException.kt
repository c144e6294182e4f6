/*
 * Exception subclass carrying only a message string, with no chained cause.
 */
package exceptions

class ValidationException(msg: String) : Exception(msg)
