/*
 * Passes each call straight to the shared BusinessApiService.api: every suspend method hands its
 * argument to the matching API call and returns Retrofit's Response unchanged, without checking
 * the status or the body. No state is kept here, so every call depends on that shared api having
 * been set first. When it is null, most methods return null, but uplaodImage throws
 * IllegalStateException and uploadMultipleImages throws NullPointerException.
 */
package com.solsaza.referrals.repositorys

import com.google.gson.Gson
import com.solsaza.referrals.Interfaces.BusinessApiService
import com.solsaza.referrals.Models.GetTaskResponse
import com.solsaza.referrals.Models.MultipleImagesUploadResponse
import com.solsaza.referrals.Models.MyProfileDataResponse
import com.solsaza.referrals.Models.ProductdataResponse
import com.solsaza.referrals.Models.SendOTPRequest
import com.solsaza.referrals.Models.SendOTPResponse
import com.solsaza.referrals.Models.UploadImageResponse
import com.solsaza.referrals.Models.UserAlreadyExistResponse
import com.solsaza.referrals.Models.UserLoginResponse
import com.solsaza.referrals.Models.UserRegisterResponse
import com.solsaza.referrals.Models.VerifyOTPRequest
import com.solsaza.referrals.Models.VerifyOTPResponse
import com.solsaza.referrals.ViewModels.UserAlreadtRegRequest
import com.solsaza.referrals.ViewModels.UserLoginRequest
import com.solsaza.referrals.ViewModels.UserRegisterRequest
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * Has no fields, so any number of instances can be created, and each reaches the same shared api.
 */
class BusinessRepository  {

    /**
     * A non-success HTTP status still comes back as a Response; null here means only that the
     * shared api was not set.
     */
    suspend fun sendOTP(sendOTPRequest: SendOTPRequest): Response<SendOTPResponse>? {
        return BusinessApiService.api?.sendOTP(sendOTPRequest)
    }

    suspend fun verifyOTP(verifyOTPRequest: VerifyOTPRequest): Response<VerifyOTPResponse>? {
        return BusinessApiService.api?.verifyOTP(verifyOTPRequest)
    }

    suspend fun uplaodImage(body: MultipartBody.Part): Response<UploadImageResponse> {
        // Throwing instead of returning null lets the return type be non-null, so callers need no
        // null check on the Response.
        val api = BusinessApiService.api ?: throw IllegalStateException("BusinessApiService is null")
        return api.uploadImage(body)
    }

    suspend fun uploadMultipleImages(parts: List<MultipartBody.Part>): Response<MultipleImagesUploadResponse> {
        // The safe call gives null when the api is missing, and !! then turns that into a
        // NullPointerException rather than returning null.
        return BusinessApiService.api?.uploadImageMultiple(parts)!!
    }

    suspend fun userRegister(userRegisterRequest: UserRegisterRequest): Response<UserRegisterResponse>? {

        Gson().toJson(userRegisterRequest)
        return BusinessApiService.api?.registerUser(userRegisterRequest)
    }

    suspend fun userLogin(loginRequest: UserLoginRequest): Response<UserLoginResponse>? {
        return BusinessApiService.api?.userLogin(loginRequest)
    }

    suspend fun getUserExits(userAlreadtRegRequest: UserAlreadtRegRequest):Response<UserAlreadyExistResponse>? {
        return BusinessApiService.api?.getUserExits(userAlreadtRegRequest)
    }

    suspend fun getTaskData():Response<GetTaskResponse>? {
        return BusinessApiService.api?.getTaskData()
    }

    suspend fun getUserProfileData():Response<MyProfileDataResponse>? {
        return BusinessApiService.api?.getUserProfileData()
    }

    suspend fun getProductsLevels():Response<ProductdataResponse>? {
        return BusinessApiService.api?.getProductsLevels()
    }


}
