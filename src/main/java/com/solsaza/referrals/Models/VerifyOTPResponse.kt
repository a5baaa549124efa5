/*
 * Pairs an error flag with a message string as one value.
 */
package com.solsaza.referrals.Models

data class VerifyOTPResponse(var error: Boolean,var msg: String)
