/*
 * Maps a JSON reply holding a User list, its msg text and a numeric statusCode.
 */
package com.solsaza.referrals

import com.google.gson.annotations.SerializedName

data class UserResponse (
    @field:SerializedName("data") val data     : List<User>,
    @field:SerializedName("msg") val message    : String,
    @field:SerializedName("statusCode") val statusCode : Int

)
