/*
 * Gson-parsed login reply; the JSON key "token" fills authtoken, and any missing key leaves its
 * field null.
 */
package com.solsaza.referrals.Models

import com.google.gson.annotations.SerializedName

data class UserLoginResponse(
    @SerializedName("error")
    var error: Boolean? = null,
    @SerializedName("token")
    var authtoken: String? = null,
    @SerializedName("msg")
    var msg: String? = null
)
