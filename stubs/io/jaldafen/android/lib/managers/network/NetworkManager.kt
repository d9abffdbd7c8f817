// Stand-in for the embedded chat SDK's connectivity manager and its receiver (in
// io.jaldafen...managers.network, which app/util/AppUtils.kt calls), which the first commit lacks and no
// registry serves. Called members only: it keeps whether the device is online, read from Android's
// ConnectivityManager whenever the connectivity broadcast arrives.
package io.jaldafen.android.lib.managers.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkManager {
    /** The application context; set by getNetworkManager before any other call. */
    var context: Context? = null

    /** The receiver registered for connectivity changes. */
    var receiver: NetworkReceiver? = null

    /** Whether the device was online at the last check. */
    var connected: Boolean = false

    /** Asks Android whether the active network reaches the internet. */
    fun hasConnection(): Boolean {
        val manager = context?.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Logs the state just read; the SDK's listeners that it told are not part of this stand-in. */
    fun notifyState() {
        android.util.Log.d("NetworkManager", "connected=$connected")
    }

    fun isConnected(): Boolean = connected

    companion object {
        /** The one manager, created by getNetworkManager. */
        @JvmField
        var instance: NetworkManager? = null
    }
}

/** Refreshes the manager's state on each connectivity broadcast. */
class NetworkReceiver(val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val manager = NetworkManager.instance ?: return
        manager.connected = manager.hasConnection()
        manager.notifyState()
    }
}
