/*
 * One city entry with its mandal and village, nested inside each Location.
 */
package com.solsaza.referrals

data class City(
    val cityName: String,
    val mandal: String,
    val village: String
)
