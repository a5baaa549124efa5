/*
 * Holds one business listing as plain data: text fields, an integer rating and response time, a
 * verified flag, and three image files that may each be null.
 */
package com.solsaza.referrals

import java.io.File

data class businessUser(
    val location:String,
    val workingHours:String,
    val pinCode:String,
    val subcategories:String,
    val category:String,
    val address:String,
    val phoneNum1:String,
    val businessName:String,
    val rating:Int,
    val keyWords:String,
    val fastResponseTime:Int,
    val verified:Boolean,
    val userId:String,
    val profileImage: File?,
    val coverImage: File?,
    val businessImage: File?

)
