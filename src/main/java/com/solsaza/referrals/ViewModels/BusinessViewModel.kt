/*
 * Turns screen actions into BusinessRepository calls and publishes each result as a BaseResponse
 * on its own LiveData. Each public action starts a coroutine in viewModelScope and awaits one
 * repository call. It then writes Success or Error to the LiveData named after that action, so a
 * screen should observe that field before calling the action. Exceptions are caught inside the
 * coroutine and published as Error, so they never reach the caller. The two upload paths first
 * read image bytes, from a file path or through the ContentResolver, and wrap them as multipart
 * parts sent in a single request.
 */
package com.solsaza.referrals.ViewModels

import android.app.Application
import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.solsaza.referrals.ApiResponse
import com.solsaza.referrals.BaseResponse
import com.solsaza.referrals.Models.GetTaskResponse
import com.solsaza.referrals.Models.MultipleImagesUploadResponse
import com.solsaza.referrals.Models.MyProfileDataResponse
import com.solsaza.referrals.Models.ProductdataResponse
import com.solsaza.referrals.Models.SendOTPRequest
import com.solsaza.referrals.Models.SendOTPResponse
import com.solsaza.referrals.Models.UpdateBusinessGalleryResponse
import com.solsaza.referrals.Models.UpdateBusinessInfoResponse
import com.solsaza.referrals.Models.UploadImageResponse
import com.solsaza.referrals.Models.UserAlreadyExistResponse
import com.solsaza.referrals.Models.UserLoginResponse
import com.solsaza.referrals.Models.UserRegisterResponse
import com.solsaza.referrals.Models.VerifyOTPRequest
import com.solsaza.referrals.Models.VerifyOTPResponse
import com.solsaza.referrals.repositorys.BusinessRepository
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * The Application is kept so that ContentResolver queries and streams can run without an Activity,
 * and this object outlives configuration changes.
 */
class BusinessViewModel(private val context: Application) : AndroidViewModel(context) {

    private val _apiResponse = MutableLiveData<ApiResponse>()
    val apiResponse: LiveData<ApiResponse> get() = _apiResponse


    /**
     * One repository instance is created per ViewModel and shared by every action below.
     */
    private val businessRepo: BusinessRepository = BusinessRepository()

    /**
     * These are public MutableLiveData written from viewModelScope, which runs on the main thread,
     * so assigning value is allowed. LiveData keeps the last value, so a new observer receives the
     * previous result at once.
     */
    val uploadImageResp = MutableLiveData<BaseResponse<UploadImageResponse>>()
    val uploadMultipleImageResp = MutableLiveData<BaseResponse<MultipleImagesUploadResponse>>()
    val updateBusinessInfoResp = MutableLiveData<BaseResponse<UpdateBusinessInfoResponse>>()
    val updateBusinessGallaryResp = MutableLiveData<BaseResponse<UpdateBusinessGalleryResponse>>()
    val userExistResp = MutableLiveData<BaseResponse<UserAlreadyExistResponse>>()
    val verifyOTPResp = MutableLiveData<BaseResponse<VerifyOTPResponse>>()
    val sendOTPResp = MutableLiveData<BaseResponse<SendOTPResponse>>()
    val userLoginResp = MutableLiveData<BaseResponse<UserLoginResponse>>()
    val userData = MutableLiveData<BaseResponse<UserRegisterResponse>>()
    val getTaskResp = MutableLiveData<BaseResponse<GetTaskResponse>>()
    val myProfileDataResp = MutableLiveData<BaseResponse<MyProfileDataResponse>>()
    val productDataResp = MutableLiveData<BaseResponse<ProductdataResponse>>()


    private val _error = MutableLiveData<String>()
    val error: LiveData<String> get() = _error


    /**
     * Sends an OTP to the given email. A 200 publishes Success with the body, which may itself be
     * null. A 400 also publishes Success, but with the error body parsed into a SendOTPResponse.
     * Any other code publishes Error with the HTTP reason phrase.
     */
    fun sendOtp(email:String){
        viewModelScope.launch {
            try {
                val requestData = SendOTPRequest(email)
                val response = businessRepo.sendOTP(requestData)
                // If the repository returns null, the safe call yields null, so the Error carries
                // a null message.
                if (response ==null){
                    sendOTPResp.value = BaseResponse.Error(response?.message())
                }else {
                    if (response.code() == 200) {
                        sendOTPResp.value = BaseResponse.Success(response.body())
                    } else if (response.code() ==  400) {
                        // For a 400 the server's JSON sits in errorBody(). Parsing it into the
                        // same type lets observers read its fields as if the call had succeeded.
                        sendOTPResp.value = BaseResponse.Success(errorBodyOf(response, SendOTPResponse::class.java))
                    } else {
                        sendOTPResp.value = BaseResponse.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                // Any exception, network failures included, becomes an Error holding only the
                // exception message.
                sendOTPResp.value = BaseResponse.Error(e.message)
            }
        }
    }

    /**
     * VerifyOTPRequest takes otp first, then email and newPassword, an order that differs from
     * this method's parameters. Status handling matches sendOtp: 200 and 400 both become Success.
     */
    fun verifyOTP(email:String,newPassword:String,otp:String){
        viewModelScope.launch {
            try {
                val requestData = VerifyOTPRequest(otp,email,newPassword)
                val response = businessRepo.verifyOTP(requestData)
                if (response ==null){
                    verifyOTPResp.value = BaseResponse.Error(response?.message())
                }else {
                    if (response.code() == 200) {
                        verifyOTPResp.value = BaseResponse.Success(response.body())
                    } else if (response.code() ==  400) {
                        verifyOTPResp.value = BaseResponse.Success(errorBodyOf(response, VerifyOTPResponse::class.java))
                    } else {
                        verifyOTPResp.value = BaseResponse.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                verifyOTPResp.value = BaseResponse.Error(e.message)
            }
        }
    }

    /**
     * Retrofit keeps a non-2xx body in errorBody(), not body(), so a 400's answer is read from there.
     */
    private fun <T> errorBodyOf(response: Response<*>, type: Class<T>): T? {
        // The error body is an OkHttp stream that can be read only once, so each response should
        // be passed here once. An empty body makes Gson return null.
        return Gson().fromJson(response.errorBody()?.charStream(), type)
    }

    fun uploadImageServer(uri: Uri) {
        viewModelScope.launch {
            try {
                val decodedUri = Uri.parse(Uri.decode(uri.toString()))
                val file = File(decodedUri.path)
                val inputStream = FileInputStream(file)
                val fileName = file.name
                // use closes the stream even if reading fails. The whole file is held in memory as
                // one byte array.
                val fileBytes = inputStream.use { it.readBytes() }

                val multipartFile: MultipartBody.Part = MultipartBody.Part.createFormData(
                    "image", fileName,
                    fileBytes.toRequestBody("image/*".toMediaTypeOrNull())
                )
                // A null api makes uplaodImage throw IllegalStateException, which the generic
                // catch reports as "Unknown error".
                val response: Response<UploadImageResponse> =
                    businessRepo.uplaodImage(multipartFile)
                // isSuccessful accepts any 2xx code, while the other actions here accept only
                // exactly 200.
                if (response.isSuccessful) {
                    val uploadImageResponse = response.body()
                    if (uploadImageResponse != null) {
                        uploadImageResp.value = BaseResponse.Success(uploadImageResponse)
                    } else {
                        uploadImageResp.value = BaseResponse.Error("Empty response body")
                    }
                } else {
                    uploadImageResp.value = BaseResponse.Error("Error: ${response.message()}")
                }
            } catch (e: IOException) {
                uploadImageResp.value = BaseResponse.Error("Network error: ${e.message}")
            } catch (e: Exception) {
                uploadImageResp.value = BaseResponse.Error("Unknown error: ${e.message}")
            }

        }
    }

    /**
     * Returns the provider's DISPLAY_NAME for the Uri. It falls back to "image_file" when the
     * query returns no cursor, no rows, or no DISPLAY_NAME column.
     */
    fun getFileName(uri: Uri, contentResolver: ContentResolver): String {
        var fileName = "image_file"
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) {
                    fileName = it.getString(nameIndex)
                }
            }
        }
        return fileName
    }

    /**
     * Reads every Uri through the ContentResolver, so content URIs work here. A Uri whose stream
     * opens as null is skipped without any error. All parts share the field name "images" and go
     * out together in one request.
     */
    fun uploadMultipleImagesServer(uris: List<Uri>) {

        viewModelScope.launch {
            try {
                val multipartList = mutableListOf<MultipartBody.Part>()
                for (uri in uris) {
                    val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
                    inputStream?.use { stream ->
                        val fileBytes = stream.readBytes()
                        // The name may be null, in which case the part is built with a null file
                        // name.
                        val fileName = extractFileNameFromUri(uri)
                        val multipartFile = MultipartBody.Part.createFormData(
                            "images",
                            fileName,
                            RequestBody.create("image/*".toMediaTypeOrNull(), fileBytes)
                        )
                        multipartList.add(multipartFile)
                    }
                }

                // The request is still sent when no part was built, for example with an empty list
                // or when every stream failed to open.
                val response: Response<MultipleImagesUploadResponse> =
                    businessRepo.uploadMultipleImages(multipartList)
                if (response.isSuccessful) {
                    val uploadImageResponse = response.body()
                    if (uploadImageResponse != null) {
                        uploadMultipleImageResp.value = BaseResponse.Success(uploadImageResponse)
                    } else {
                        uploadMultipleImageResp.value = BaseResponse.Error("Empty response body")
                    }
                } else {
                    uploadMultipleImageResp.value = BaseResponse.Error("Error: ${response.message()}")
                }
            } catch (e: IOException) {
                uploadMultipleImageResp.value = BaseResponse.Error("Network error: ${e.message}")
            } catch (e: Exception) {
                uploadMultipleImageResp.value = BaseResponse.Error("Unknown error: ${e.message}")
            }
        }
    }


    /**
     * Unlike getFileName, this returns null instead of a default name. The return inside use is a
     * non-local return from this function because use is inline, and the cursor is still closed.
     */
    fun extractFileNameFromUri(uri: Uri): String? {
        return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) {
                    return cursor.getString(nameIndex)
                }
            }
            null
        }
    }

    /**
     * Logs in with phone and password. Only a 200 counts as Success. A 400 publishes Error with
     * the reason phrase, unlike the OTP actions.
     */
    fun userLogin(phone: String, password: String) {
        viewModelScope.launch {
            try {
                val requestData = UserLoginRequest(phone, password)
                val response = businessRepo.userLogin(requestData)
                if (response ==  null){
                    userLoginResp.value = BaseResponse.Error(response?.message())
                } else if (response != null) {
                    if (response.code() == 200) {
                        userLoginResp.value = BaseResponse.Success(response.body())
                    } else {
                        userLoginResp.value = BaseResponse.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                userLoginResp.value = BaseResponse.Error(e.message)
            }
        }
    }

    /**
     * Sends the caller's request object as is and publishes the body on userData when the code is
     * 200.
     */
    fun userRegister(userRegisterRequest: UserRegisterRequest ) {
        viewModelScope.launch {
            try {
                val response = businessRepo.userRegister(userRegisterRequest)
                if (response ==  null){
                    userData.value = BaseResponse.Error(response?.message())
                } else if (response != null) {
                    if (response.code() == 200) {
                        userData.value = BaseResponse.Success(response.body())
                    } else {
                        userData.value = BaseResponse.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                userData.value = BaseResponse.Error(e.message)
            }
        }
    }

    /**
     * Checks whether a phone number is already registered. Any code other than 200 becomes Error,
     * so the case where the user does not exist must be carried inside a 200 body to reach
     * observers as data.
     */
    fun getUserAlreadyExit(phoneNum: String) {
        viewModelScope.launch {
            try {
                val requestData = UserAlreadtRegRequest(phoneNum)
                val response = businessRepo.getUserExits(requestData)
                if (response ==  null){
                    userExistResp.value = BaseResponse.Error(response?.message())
                } else if (response != null) {
                    if (response.code() == 200) {
                        userExistResp.value = BaseResponse.Success(response.body())
                    } else {
                        userExistResp.value = BaseResponse.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                userExistResp.value = BaseResponse.Error(e.message)
            }
        }
    }

    /**
     * Takes no arguments and publishes the task list on getTaskResp. A 200 with an empty body
     * still publishes Success with null.
     */
    fun getTasks() {
        viewModelScope.launch {
            try {

                val response = businessRepo.getTaskData()
                if (response == null){
                    getTaskResp.value = BaseResponse.Error(response?.message())
                } else if (response !=  null){
                    if (response.code() == 200){
                        getTaskResp.value = BaseResponse.Success(response.body())
                    }else{
                        getTaskResp.value = BaseResponse.Error(response.message())
                    }
                }

            } catch (e: Exception) {
                getTaskResp.value = BaseResponse.Error(e.message)
            }
        }
    }

    /**
     * Fetches the current user's profile. The request carries no user identifier, so the user is
     * chosen inside the repository.
     */
    fun getUserProfileData() {
        viewModelScope.launch {
            try {
                val response = businessRepo.getUserProfileData()
                if (response == null) {
                    myProfileDataResp.value = BaseResponse.Error(response?.message())
                } else if (response != null) {
                    if (response.code() == 200) {
                        myProfileDataResp.value = BaseResponse.Success(response.body())
                    } else {
                        myProfileDataResp.value = BaseResponse.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                myProfileDataResp.value = BaseResponse.Error(e.message)
            }
        }
    }

    /**
     * Fetches product levels into productDataResp. Here too only 200 is Success and every other
     * code becomes Error with the reason phrase.
     */
    fun getProductsLevels() {
        viewModelScope.launch {
            try {
                val response = businessRepo.getProductsLevels()
                if (response == null){
                    productDataResp.value = BaseResponse.Error(response?.message())
                } else if (response !=  null){
                    if (response.code() == 200){
                        productDataResp.value = BaseResponse.Success(response.body())
                    }else{
                        productDataResp.value = BaseResponse.Error(response.message())
                    }
                }
            } catch (e: Exception) {
                productDataResp.value = BaseResponse.Error(e.message)
            }
        }
    }



}
