/*
 * The Context helpers all open one private preferences file through of, while the overloads taking
 * SharedPreferences read whatever file the caller passes. Writes use apply, so they show in memory
 * at once and reach disk in the background.
 */
package io.jaldafen.android.lib.utils

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager

/** The chat SDK's own settings file: tokens, cached app settings and flags. */
object SdkPreferences {

    private const val FILE = "cq_sdk_prefs"

    fun of(context: Context): SharedPreferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * A null value removes the key, as SharedPreferences treats putString with null.
     */
    fun putString(context: Context, key: String, value: String?) = of(context).edit().putString(key, value).apply()

    /**
     * This Context overload turns a missing key into an empty string, while the SharedPreferences
     * overload below returns null.
     */
    fun getString(context: Context, key: String): String = getString(of(context), key) ?: ""

    fun getString(preferences: SharedPreferences, key: String): String? = preferences.getString(key, null)

    fun putBoolean(context: Context, key: String, value: Boolean) = of(context).edit().putBoolean(key, value).apply()

    fun getBoolean(context: Context, key: String): Boolean = of(context).getBoolean(key, false)

    @JvmStatic
    fun getLong(preferences: SharedPreferences, key: String): Long = preferences.getLong(key, 0L)

    fun getStringSet(preferences: SharedPreferences, key: String): Set<String> = preferences.getStringSet(key, null) ?: emptySet()

    fun remove(context: Context, key: String) = of(context).edit().remove(key).apply()

    /**
     * With no active network, activeNetworkInfo is null, so ?. yields null, which is not equal to
     * true, and the result is false.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
