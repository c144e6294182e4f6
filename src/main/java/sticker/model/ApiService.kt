/*
 * Retrofit declaration of the backend HTTP endpoints: user profile, sign-in and logout, push
 * token, meme stickers, background-removal upload and billing verification. Every method is a
 * suspend function, so it must be called from a coroutine. Retrofit converts each response body
 * into the declared return type.
 */
package sticker.model

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import sticker.model.request.AuthFirebaseRequest
import sticker.model.request.AuthGoogleRequest
import sticker.model.request.AuthPushTokenRequest
import sticker.model.request.LogoutRequest
import sticker.model.request.SubmitLoginRequest
import sticker.model.request.SubmitRegisterRequest
import sticker.model.request.VerifyTokenRequest
import sticker.model.response.SubmitAuthResponse
import sticker.model.response.UploadImageResponse
import sticker.model.response.UserResponse

interface ApiService {

    @GET("/api/user")
    suspend fun getUser(): UserResponse

    @POST("/api/auth/firebase")
    suspend fun postAuthFirebase(@Body request: AuthFirebaseRequest): SubmitAuthResponse

    @POST("/api/auth/google")
    suspend fun postAuthGoogle(@Body request: AuthGoogleRequest): SubmitAuthResponse


    @POST("/api/auth/login")
    suspend fun postSubmitLogin(@Body request: SubmitLoginRequest): SubmitAuthResponse

    /**
     * Declares no return type, so only the call's success or failure matters to callers.
     */
    @POST("/api/auth/logout")
    suspend fun postLogout(@Body request: LogoutRequest)

    @POST("/api/auth/register")
    suspend fun postSubmitRegister(@Body request: SubmitRegisterRequest): SubmitAuthResponse

    @POST("/api/auth/update_push_token")
    suspend fun postUpdatePushToken(@Body request: AuthPushTokenRequest)

    /**
     * Returns the sticker list as plain strings, not model objects.
     */
    @GET("/api/meme/stickers")
    suspend fun getMemeStickerList(): List<String>

    /**
     * Sends the image as one multipart form part and returns the upload result.
     */
    @Multipart
    @POST("/api/rbg/upload")
    suspend fun postImageRemoveBg(@Part image: MultipartBody.Part): UploadImageResponse

    /**
     * Like logout, only success or failure matters here.
     */
    @POST("/api/billing/verify")
    suspend fun verifyToken(@Body request: VerifyTokenRequest)
}
