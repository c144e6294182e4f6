package app.session

import okhttp3.logging.HttpLoggingInterceptor
import sticker.model.ApiService

class ApiServiceFactory(private val config: SessionConfig) {

    /**
     * The base URL ends with a slash, as Retrofit requires for relative endpoint paths. The system
     * property "sticker.api.url" points it elsewhere (e.g. at the stub server on this machine).
     */
    private val baseUrl = System.getProperty("sticker.api.url") ?: "https://api.example/"

    /**
     * Each call builds a new client and service. The interceptors are passed in the list order,
     * with the logger last.
     */
    fun createApiService(): ApiService {
        val logger = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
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

        return client.retrofit.create(ApiService::class.java)
    }
}
