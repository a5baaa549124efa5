/*
 * Stores and reloads a user's business profile and login flag in one private SharedPreferences
 * file, keyed by the constants below. saveUserDetails and saveAddressDetails write separate sets
 * of keys, so the address that getUserDetails returns is the one saved by saveAddressDetails.
 * Getters fall back to empty strings and false for missing keys, so reading before any save gives
 * blank details, not null. clearUserDetails wipes every key at once.
 */
package com.solsaza.referrals

import android.content.Context

object UserSharedPreferences {
    /**
     * Every method opens this same file name in MODE_PRIVATE, so they all read and write one
     * shared store.
     */
    private const val USER_PREFS_NAME = "user_prefs"
    private const val KEY_USERNAME = "username"
    private const val KEY_BUSINESS_NAME="businessName"
    private const val KEY_MAILID = "mailId"
    private  const val KEY_phoneNum1 = "phoneNum1"
    private const  val KEY_PhoneNumAltr = "phoneNumAlter"
    private const val KEY_district = "district"
    private const val KEY_cityName = "cityName"
    private const val KEY_stateName = "stateName"
    private const val KEY_Address = "Address"
    private const val KEY_Category = "category"
    private const val KEY_Pincode = "pincode"
    private const val KEY_DoorNum = "doorNum"
    private const val KEY_StreetName = "streetName"
    private const val KEY_Landmark = "Landmark"
    /**
     * Kept as a boolean, not a string; getUserDetails reads it with getBoolean and defaults to
     * false when it is absent.
     */
    private const val KEY_IS_LOGGED_IN = "is_logged_in"

    // Save user details in SharedPreferences
    fun saveUserDetails(context: Context, user: MainActivity.UserLoginDetails) {
        val prefs = context.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Neither KEY_USERNAME nor KEY_Address is written here, so any address saved earlier keeps
        // its value.
        editor.putString(KEY_BUSINESS_NAME,user.businessName)
        editor.putString(KEY_MAILID,user.mailId)
        editor.putString(KEY_phoneNum1,user.phoneNum1)
        editor.putString(KEY_PhoneNumAltr,user.phoneNumAltr)
        editor.putString(KEY_district,user.district)
        editor.putString(KEY_cityName,user.cityName)
        editor.putString(KEY_stateName,user.stateName)
        editor.putString(KEY_Category,user.categoryName)
        editor.putString(KEY_Pincode,user.pincode)
        editor.putString(KEY_DoorNum,user.doorNumber)
        editor.putString(KEY_StreetName,user.streetName)
        editor.putString(KEY_Landmark,user.landmark)
        editor.putBoolean(KEY_IS_LOGGED_IN, user.isLoggedIn)  // Save login status
        // apply writes the batch to disk in the background, but later reads in the same process
        // see the new values at once.
        editor.apply()
    }

    // Save user address in SharedPreferences
    fun saveAddressDetails(context: Context, user: MainActivity.UserAdderssDetails) {
        val prefs = context.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()

        editor.putString(KEY_Address, user.adress)
        editor.apply()
    }

    fun getddressDetails(context: Context): MainActivity.UserAdderssDetails {
        val prefs = context.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE)
        return MainActivity.UserAdderssDetails(
           prefs.getString(KEY_Address, "") ?: "")
    }

    // Retrieve user details from SharedPreferences
    fun getUserDetails(context: Context): MainActivity.UserLoginDetails {
        val prefs = context.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE)
        // The stored username is read but not part of the returned details
        prefs.getString(KEY_USERNAME, "")
        // Arguments are positional, so their order must match the UserLoginDetails constructor,
        // with the address eighth and the boolean login flag eleventh.
        return MainActivity.UserLoginDetails(
            prefs.getString(KEY_BUSINESS_NAME,"")?:"",
            prefs.getString(KEY_MAILID,"")?:"",
            prefs.getString(KEY_phoneNum1,"")?:"",
            prefs.getString(KEY_PhoneNumAltr,"")?:"",
            prefs.getString(KEY_district,"")?:"",
            prefs.getString(KEY_cityName,"")?:"",
            prefs.getString(KEY_stateName,"")?:"",
            prefs.getString(KEY_Address,"")?:"",
            prefs.getString(KEY_Category,"")?:"",
            prefs.getString(KEY_Pincode,"")?:"",
            prefs.getBoolean(KEY_IS_LOGGED_IN, false),
            prefs.getString(KEY_DoorNum,"")?:"",
            prefs.getString(KEY_StreetName,"")?:"",
            prefs.getString(KEY_Landmark,"")?:""   )
    }

    // Clear all stored user details
    fun clearUserDetails(context: Context) {
        val prefs = context.getSharedPreferences(USER_PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Removes every key in user_prefs, including the address and login flag, so getUserDetails
        // afterwards returns all blanks and false.
        editor.clear()  // Clear all data
        editor.apply()
    }
}
