/*
 * Wraps a list of Location records under one field named data.
 */
package com.solsaza.referrals

data class Data(
    val data: List<Location>
)
