package com.solsaza.referrals.Models

/**
 * One person who joined with the user's referral code.
 */
data class Reffered(val name: String)
