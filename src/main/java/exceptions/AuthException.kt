/*
 * Carries only a message, with no cause, for callers to catch by type.
 */
package exceptions

class AuthException(msg: String) : Exception(msg)
