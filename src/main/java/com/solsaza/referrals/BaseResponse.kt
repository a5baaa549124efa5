package com.solsaza.referrals

/**
 * The state of one request, as BusinessViewModel publishes it to the screens.
 */
sealed class BaseResponse<out T> {
    class Loading : BaseResponse<Nothing>()
    data class Success<out T>(val data: T?) : BaseResponse<T>()
    data class Error(val msg: String?) : BaseResponse<Nothing>()
}
