package com.solsaza.referrals.ViewModels

/**
 * Holds five required string fields, none with a default value.
 */
data class UserRegisterRequest(
    val name: String,
    val phone: String,
    val email: String,
    val password: String,
    val ref_code: String
)
