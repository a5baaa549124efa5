/*
 * Carries a business's contact, location and profile details as nullable strings, each bound to a
 * JSON key through Gson's SerializedName. Every property defaults to null, so a key missing from
 * the JSON leaves its field null.
 */
package com.solsaza.referrals.Models

import com.google.gson.annotations.SerializedName

data class updatedBusinessInfo(
    @SerializedName("_id")
    var Id:String?=null,
    @SerializedName("userid")
    var userid:String?=null,
    @SerializedName("mailId")
    var mailId:String?=null,
    @SerializedName("phoneNum1")
    var phoneNum1:String?=null,
    @SerializedName("phoneNumAlt")
    var phoneNumAlt:String?=null,
    @SerializedName("yearofEstablishment")
    var yearofEstablishment:String?=null,
    @SerializedName("businessaboutus")
    var businessaboutus:String?=null,
    @SerializedName("workingHours")
    var workingHours:String?=null,
    @SerializedName("district")
    var district:String?=null,
    @SerializedName("cityName")
    var cityName:String?=null,
    @SerializedName("stateName")
    var stateName:String?=null,
    @SerializedName("address")
    var address:String?=null,

)
