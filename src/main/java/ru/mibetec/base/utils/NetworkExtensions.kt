/*
 * Tells the main activity whether it lacks a network, judged by the active network that the
 * connectivity service reports.
 */
@file:JvmName("BaseExtensionsKt")
@file:JvmMultifileClass

package ru.mibetec.base.utils

import android.content.Context
import android.net.ConnectivityManager
import com.zenberel.delivery.client.ui.main.MainActivity

// Moved whole from AppExtensions.kt, whose other members need no MainActivity.
fun MainActivity.isNetworkUnavailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = cm.activeNetworkInfo
    // No active network, or one that is neither connected nor connecting, counts as unavailable.
    val isConnected = activeNetwork != null &&
            activeNetwork.isConnectedOrConnecting

    return !isConnected
}
