/*
 * Declares the Retrofit endpoints for login, user checks, registration, products, profile, image
 * uploads, business updates, tasks and password reset. Every method is a suspend function, so it
 * must be called from a coroutine, and the HTTP exchange happens when it is awaited. All but
 * getUserDetails return Response, so callers read status codes and error bodies rather than
 * catching exceptions. Instances come from the companion getter, which relies on RetrofitClient
 * for the base URL and converters.
 */
package com.solsaza.referrals.Interfaces

import com.solsaza.referrals.Models.GetTaskResponse
import com.solsaza.referrals.Models.MultipleImagesUploadResponse
import com.solsaza.referrals.Models.MyProfileDataResponse
import com.solsaza.referrals.Models.ProductdataResponse
import com.solsaza.referrals.Models.SendOTPRequest
import com.solsaza.referrals.Models.SendOTPResponse
import com.solsaza.referrals.Models.UpdateBusinessGalleryResponse
import com.solsaza.referrals.Models.UploadImageResponse
import com.solsaza.referrals.Models.UserAlreadyExistResponse
import com.solsaza.referrals.Models.UserLoginResponse
import com.solsaza.referrals.Models.UserRegisterResponse
import com.solsaza.referrals.Models.VerifyOTPRequest
import com.solsaza.referrals.Models.VerifyOTPResponse
import com.solsaza.referrals.User
import com.solsaza.referrals.UserResponse
import com.solsaza.referrals.ViewModels.UpdateBusinessGallaryRequest
import com.solsaza.referrals.ViewModels.UserAlreadtRegRequest
import com.solsaza.referrals.ViewModels.UserLoginRequest
import com.solsaza.referrals.ViewModels.UserRegisterRequest

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

import okhttp3.MultipartBody
import okhttp3.RequestBody

import unnamed.RetrofitClient

interface BusinessApiService{

    /**
     * Paths with a leading slash resolve from the host root and drop any path segment of the
     * client's base URL.
     */
    @POST("/api/v1/auth/login")
    suspend fun userLogin(@Body userLoginRequest: UserLoginRequest): Response<UserLoginResponse>

    @POST("/api/v1/auth/check-user")
    suspend fun getUserExits(@Body userAlreadtRegRequest: UserAlreadtRegRequest): Response<UserAlreadyExistResponse>

    @GET("/api/v1/products/getProducts")
    suspend fun getProductsLevels(): Response<ProductdataResponse>

    @Headers(
        "Content-Type: application/json;charset=utf-8",
        "Accept: application/json;charset=utf-8",
        "Cache-Control: max-age=640000"
    )
    @POST("/api/v1/auth/register")
    suspend fun registerUser(@Body userRegisterRequest: UserRegisterRequest): Response<UserRegisterResponse>

    /**
     * With no leading slash, this path is appended to the base URL's path. The raw RequestBody
     * skips the converter, so the caller sets its media type.
     */
    @POST("auth/register")
    suspend fun getUserRegisterData(@Body requestBody: RequestBody): Response<UserResponse>
    @Multipart
    @POST("/api/v1/upload")
    suspend fun uploadImage(
        @Part imagePart: MultipartBody.Part
    ): Response<UploadImageResponse>

    @GET("/api/v1/profile")
    suspend fun getUserProfileData(): Response<MyProfileDataResponse>

    /**
     * An empty list gives a multipart body with no parts, which OkHttp refuses to build.
     */
    @Multipart
    @POST("/api/v1/upload/multiple")
    suspend fun uploadImageMultiple(
        @Part imagePart: List<MultipartBody.Part>
    ): Response<MultipleImagesUploadResponse>

    @PATCH("/api/v1/business/update")
    suspend fun updateBusinessInfo(
        @Body requestBody: UpdateBusinessGallaryRequest
    ): Response<UpdateBusinessGalleryResponse>

    @GET("/api/v1/tasks/getTasks")
    suspend fun getTaskData(): Response<GetTaskResponse>

    /**
     * Returns the body type directly, so a non-2xx status throws HttpException instead of
     * returning a Response.
     */
    @GET("users/{id}")
    suspend fun getUserDetails(@Path("id") userId: Int): User

    @POST("/api/v1/auth/reset-pass")
    suspend fun sendOTP(@Body body:SendOTPRequest): Response<SendOTPResponse>

    @POST("/api/v1/auth/set-pass")
    suspend fun verifyOTP(@Body body:VerifyOTPRequest): Response<VerifyOTPResponse>

    /**
     * Yields null when RetrofitClient has no client, so callers must handle a missing service.
     */
    companion object {
        // Builds a new service from the current client on every access
        val api: BusinessApiService?
            get() = RetrofitClient.getClient()?.create(
                BusinessApiService::class.java
            )
    }
}
