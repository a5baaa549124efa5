/*
 * Holds one required, non-null phone number and nothing else.
 */
package com.solsaza.referrals.ViewModels

data class UserAlreadtRegRequest(
    val phone: String
)
