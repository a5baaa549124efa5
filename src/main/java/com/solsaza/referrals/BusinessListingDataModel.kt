package com.solsaza.referrals

// Define data model
data class BusinessListingDataModel(
    val id: Int,
    val nameBusiness: String,
    val businessCategory: String,
    val businessSubCategory: String,
    val addPhotoBusiness:String,
    val description: String,
    val rating: Double,
    val address: String,
    val imageUrl: String,
    val phoneNum: String,
    val workingHours: String,
    val responseTime: String,
    val webLink: String,
    val businessHours: String,
    val reviewsBusiness: String,
    val yearOfEstablishBusiness: String,
    val modeOfPayment: String,
    val peopleEnquired: String,
    val aboutusBusiness: String,
)
