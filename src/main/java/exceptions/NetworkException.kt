/*
 * Plain Exception subclass holding just a message and no underlying cause.
 */
package exceptions

class NetworkException(msg: String) : Exception(msg)
