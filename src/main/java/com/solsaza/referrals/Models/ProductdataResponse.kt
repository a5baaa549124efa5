package com.solsaza.referrals.Models

data class ProductdataResponse(
    var data: List<Product>? = null
)

/**
 * A subscription plan: the level it gives and its price.
 */
data class Product(
    var name: String? = null,
    var price: Double? = null,
    var level: Int? = null
)
