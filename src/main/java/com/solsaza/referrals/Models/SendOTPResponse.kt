/*
 * OTP reply: OtpActivity treats error false as success and shows msg.
 */
package com.solsaza.referrals.Models

data class SendOTPResponse(var error: Boolean, var msg: String?)
