/*
 * A metro city name paired with one subcity, nested inside each Location.
 */
package com.solsaza.referrals

data class MetroCity(
    val metroCityName: String,
    val subcity: String
)
