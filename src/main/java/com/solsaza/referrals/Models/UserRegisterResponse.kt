/*
 * Registration reply parsed by Gson into an error flag, token and msg, each null when its key is
 * absent.
 */
package com.solsaza.referrals.Models

import com.google.gson.annotations.SerializedName

data class UserRegisterResponse(
    @SerializedName("error")
    var error: Boolean? = null, //false/true
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("msg")
    var msg: String? = null
)
