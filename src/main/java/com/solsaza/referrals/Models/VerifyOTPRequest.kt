/*
 * Groups a token, email and password into one mutable data value.
 */
package com.solsaza.referrals.Models

data class VerifyOTPRequest(var token: String,var email: String,
var password: String)
