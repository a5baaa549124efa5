/*
 * One location record: state, district, a nested City and MetroCity, plus the _id and __v fields.
 */
package com.solsaza.referrals

data class Location(
    val _id: String,
    val state: String,
    val district: String,
    val city: City,
    val metroCity: MetroCity,
    val __v: Int
)
