package exceptions

/**
 * Separate from java.text.ParseException; the str parameter is only the message.
 */
class ParseException(str: String) : Exception(str)
