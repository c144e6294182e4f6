package exceptions

/**
 * Separate from java.text.ParseException; it carries only a message.
 */
class ParseException(msg: String) : Exception(msg)
