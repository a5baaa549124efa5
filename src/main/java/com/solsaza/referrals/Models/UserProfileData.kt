/*
 * Holds one user's profile, carried under "data" in UserProfileDataResponse; Gson maps keys such
 * as company_name, _id and __v onto the property names.
 */
package com.solsaza.referrals.Models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use;
 * keys missing from the JSON then keep these defaults: empty lists for liked, myReviews and
 * myComments, and a new Business for business.
 */
data class UserProfileData(
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("_id")
    var Id: String? = null,
    @SerializedName("isBusiness")
    var isBusiness: Boolean? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("company_name")
    var companyName: String? = null,
    @SerializedName("job_title")
    var jobTitle: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phoneNo")
    var phoneNo: String? = null,
    @SerializedName("altNo")
    var altNo: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("dist")
    var dist: String? = null,
    @SerializedName("vill")
    var vill: String? = null,
    @SerializedName("pincode")
    var pincode: String? = null,
    @SerializedName("liked")
    var liked: ArrayList<String> = arrayListOf(),
    @SerializedName("myReviews")
    var myReviews: ArrayList<String> = arrayListOf(),
    @SerializedName("banned")
    var banned: Boolean? = null,
    @SerializedName("myComments")
    var myComments: ArrayList<String> = arrayListOf(),
    @SerializedName("lastLogin")
    var lastLogin: String? = null,
    @SerializedName("createdAt")
    var createdAt: String? = null,
    @SerializedName("updatedAt")
    var updatedAt: String? = null,
    @SerializedName("__v")
    var _v: Int? = null,
    @SerializedName("business")
    var business: Business? = Business()
)
