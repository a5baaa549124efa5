/*
 * Holds one business record decoded from JSON with Gson, where each @SerializedName maps a JSON
 * key onto a Kotlin property. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor. Gson can build the object through it, which means keys missing from the
 * JSON keep their defaults.
 */
package com.solsaza.referrals.Models

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the payload leave the scalar fields null and the list fields as fresh empty
 * ArrayLists, so code reading the lists can iterate without a null check in that case. The JSON
 * keys "_id" and "__v" land in Id and _v, so searches by JSON name will not match the property
 * names. Because this is a data class, equals, hashCode and copy cover every property, including
 * the mutable lists. Changing a list after using the object as a map key or set element changes
 * its hash.
 */
data class Business(

    @SerializedName("_id") var Id: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("businessName") var businessName: String? = null,
    @SerializedName("mailId") var mailId: String? = null,
    @SerializedName("phoneNum1") var phoneNum1: String? = null,
    @SerializedName("phoneNumAlt") var phoneNumAlt: String? = null,
    @SerializedName("yearOfEstablishment") var yearOfEstablishment: String? = null,
    @SerializedName("businessAboutUs") var businessAboutUs: String? = null,
    @SerializedName("workingHours") var workingHours: String? = null,
    @SerializedName("district") var district: String? = null,
    @SerializedName("cityName") var cityName: String? = null,
    @SerializedName("stateName") var stateName: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("subcategories") var subcategories: String? = null,
    @SerializedName("keywords") var keywords: ArrayList<String> = arrayListOf(),
    @SerializedName("businessCoverPhoto") var businessCoverPhoto: String? = null,
    @SerializedName("businessProfilePhoto") var businessProfilePhoto: String? = null,
    @SerializedName("businessGallery") var businessGallery: ArrayList<String> = arrayListOf(),
    @SerializedName("comments") var comments: ArrayList<String> = arrayListOf(),
    @SerializedName("rating") var rating: Int? = null,
    @SerializedName("reviews") var reviews: ArrayList<String> = arrayListOf(),
    @SerializedName("views") var views: Int? = null,
    @SerializedName("socialMediaLink") var socialMediaLink: ArrayList<String> = arrayListOf(),
    @SerializedName("languageSpoken") var languageSpoken: ArrayList<String> = arrayListOf(),
    @SerializedName("videoTestimons") var videoTestimons: ArrayList<String> = arrayListOf(),
    @SerializedName("numberOfStaff") var numberOfStaff: String? = null,
    @SerializedName("achivementsAwards") var achivementsAwards: ArrayList<String> = arrayListOf(),
    @SerializedName("currentResponseTime") var currentResponseTime: String? = null,
    @SerializedName("verified") var verified: Boolean? = null,
    @SerializedName("holidays") var holidays: ArrayList<String> = arrayListOf(),
    @SerializedName("posts") var posts: ArrayList<String> = arrayListOf(),
    @SerializedName("products") var products: ArrayList<String> = arrayListOf(),
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null,
    @SerializedName("__v") var _v: Int? = null

)
