package com.solsaza.referrals

import android.content.Context

/**
 * Keeps the login token in the "auth_token" preferences under "AUTH_TOKEN_KEY", the place that
 * Login2Activity.saveAuthToken writes.
 */
object AuthTokenManger {
    private const val PREFS_NAME = "auth_token"
    private const val KEY_TOKEN = "AUTH_TOKEN_KEY"

    fun saveToken(context: Context, token: String) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_TOKEN, token).apply()
    }

    fun getToken(context: Context): String? {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_TOKEN, null)
    }

    fun clearToken(context: Context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).apply()
    }
}
