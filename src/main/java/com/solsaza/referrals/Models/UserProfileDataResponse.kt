/*
 * Profile reply whose "data" key holds the user; missing data keeps an empty UserProfileData.
 */
package com.solsaza.referrals.Models

import com.google.gson.annotations.SerializedName

data class UserProfileDataResponse(
    @SerializedName("error")
    var error: Boolean? = null,
    @SerializedName("data")
    var data: UserProfileData? = UserProfileData()
)
