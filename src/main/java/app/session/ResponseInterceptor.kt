package app.session

import api.ApiException
import com.google.gson.JsonParser
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns a failed call into an [ApiException]: a transport failure into a network error, an error
 * answer into one with its HTTP code and the body's "error_code" and "message".
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: ApiException) {
            throw e
        } catch (e: IOException) {
            throw ApiException(null, null, e.message, e)
        }
        if (response.isSuccessful) return response

        val body = response.body?.string().orEmpty()
        val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        val errorCode = json?.get("error_code")?.takeIf { it.isJsonPrimitive }?.asString
        val message = json?.get("message")?.takeIf { it.isJsonPrimitive }?.asString ?: response.message
        response.close()
        throw ApiException(response.code, errorCode, message)
    }
}
