/*
 * Holds every field sent when adding a business listing, as one immutable data class whose
 * equality and copy come from its constructor values.
 */
package com.solsaza.referrals.Models

/**
 * Phone fields differ in type: phoneNum1 is text but phoneNumAlt is a Long, so leading zeros or a
 * plus sign survive only in phoneNum1.
 */
data class AddBusinessListingRequest(
    val businessName: String,
    val businessAboutUs: String,
    val yearOfEstablishment: String,
    val numberOfStaff: String,
    val workingHours: String,
    val mailId: String,
    val phoneNum1: String,
    val phoneNumAlt: Long,
    val stateName: String,
    val district: String,
    val cityName: String,
    val address: String,
    val pinCode: Int,
    val category: String,
    val subcategories: String,
    val keywords : List<String>,
    val webLink: String,
    val businessProfilePhoto: String,
    val businessCoverPhoto: String,
    val businessGallery: List<String>,
    val location: List<Double>,
    val socialMediaLink: List<String>,
    val getDirection: String,
    val parkingAvailability: Boolean,
    val holidays: List<String>,
    val doorno: String,
    val streetName: String,
    val landmark: String
)
