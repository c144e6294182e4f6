package app.session

import api.ApiException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Ends the session when the server answers that the request is unauthorised.
 */
class LogoutInterceptor(private val listener: LogoutListener) : Interceptor {

    interface LogoutListener {
        fun onLogout()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = try {
            chain.proceed(chain.request())
        } catch (e: ApiException) {
            // ResponseInterceptor, further down the chain, turns the 401 into this exception.
            if (e.isUnauthorized()) listener.onLogout()
            throw e
        }
        if (response.code == ApiException.HTTP_UNAUTHORIZED) listener.onLogout()
        return response
    }
}
