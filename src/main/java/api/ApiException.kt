package api

import java.io.IOException

/**
 * A failed API call: either no answer at all ([httpCode] null, a network error) or an error
 * answer with its HTTP code and the server's error code, if it sent one.
 */
class ApiException(
    val httpCode: Int?,
    val errorCode: String?,
    message: String?,
    cause: Throwable? = null
) : IOException(message, cause) {

    fun isNetworkError(): Boolean = httpCode == null

    fun isUpdateRequired(): Boolean = httpCode == HTTP_UPGRADE_REQUIRED

    fun isUnauthorized(): Boolean = httpCode == HTTP_UNAUTHORIZED

    companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val HTTP_UPGRADE_REQUIRED = 426
    }
}
