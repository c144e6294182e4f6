package app.session

import cl.a_2
import m.RestClient
import o.HeaderInterceptor
import o.LogoutInterceptor
import o.ResponseInterceptor
import sticker.model.ApiService

class ApiServiceFactory(private val config: SessionConfig) {

    /**
     * The base URL ends with a slash, as Retrofit requires for relative endpoint paths.
     */
    private val baseUrl = "https://api.example/"

    /**
     * Each call builds a new client and service. The interceptors are passed in the list order,
     * with the logger last.
     */
    fun createApiService(): ApiService {
        val logger = a_2().apply {
            b(a_2.a_3.BODY)
        }

        val client = RestClient(
            baseUrl,
            listOf(
                HeaderInterceptor("Authorization", config.authorizationHeader),
                HeaderInterceptor("Language", config.languageHeader),
                HeaderInterceptor("Application", config.applicationHeader),
                LogoutInterceptor(config.logoutHandler),
                ResponseInterceptor(),
                logger,
            )
        )

        return client.retrofit.b(ApiService::class.java)
    }
}
