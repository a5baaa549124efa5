package com.solsaza.referrals.ViewModels

/**
 * Pairs a required phone number with a required password.
 */
data class UserLoginRequest(
    val phone: String,
    val password: String
)
