package app.session

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the header [name] to every request, with the value read at that moment.
 */
class HeaderInterceptor(private val name: String, private val value: HeaderValue) : Interceptor {

    interface HeaderValue {
        val value: String
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(name, value.value).build())
}
