/*
 * Profile reply whose single data field may be null and is null by default.
 */
package com.solsaza.referrals.Models

data class MyProfileDataResponse(
    var data: ProfileData? = null
)
