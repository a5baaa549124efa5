/*
 * Holds the fields of a user request body that Gson serializes, each under the JSON key in its
 * SerializedName annotation.
 */
package com.solsaza.referrals

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null, so all thirteen must be supplied. phoneNumber is a Long and goes out
 * as a JSON number, while alternateNumber and pinCode stay strings.
 */
data class UserRequest(
    @SerializedName("name")           val name           : String,
    @SerializedName("phoneNumber")    val phoneNumber    : Long,
    @SerializedName("email")          val email          : String,
    @SerializedName("password")       val password       : String,
    @SerializedName("jobTitle")       val jobTitle       : String,
    @SerializedName("companyName")    val companyName    : String,
    @SerializedName("alternateNumber") val alternateNumber : String,
    @SerializedName("city")           val city           : String,
    @SerializedName("state")          val state          : String,
    @SerializedName("district")       val district       : String,
    @SerializedName("webLink")        val webLink        : String,
    @SerializedName("pinCode")        val pinCode        : String,
    @SerializedName("type")           val type           : String,
)
