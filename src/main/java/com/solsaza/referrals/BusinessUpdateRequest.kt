package com.solsaza.referrals

// Data class for a business update request
data class BusinessUpdateRequest(
    val location: String,
    val workingHours: String,
    val pinCode: String,
    val subcategories: String,
    val category: String,
    val address: String,
    val phoneNum1: String,
    val businessName: String,
    val rating: Int,
    val keyWords: String,
    val fastResponseTime: Int,
    val verified: Boolean,
    val userId: String
)
