/*
 * Carries the e-mail address that a reset code is requested for.
 */
package com.solsaza.referrals.Models

data class SendOTPRequest(var email: String)
