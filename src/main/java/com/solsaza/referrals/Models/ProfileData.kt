package com.solsaza.referrals.Models

/**
 * The logged-in user as the profile endpoint gives it. reffered holds one entry per referred person.
 */
data class ProfileData(
    var id: String? = null,
    var phone: String? = null,
    var name: String? = null,
    var email: String? = null,
    var joinedRefCode: String? = null,
    var wallet: Double? = null,
    var level: Int? = null,
    var blocked: Boolean? = null,
    var paymentMade: Boolean? = null,
    var referralCode: String? = null,
    var reffered: List<String>? = null
)
