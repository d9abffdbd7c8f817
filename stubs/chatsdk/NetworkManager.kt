// Stand-in for the embedded chat SDK's connectivity manager (io.jaldafen...managers.network.a and
// its receiver b, under the names app/util/AppUtils.kt calls), which the first commit lacks and no
// registry serves. Called members only: it keeps whether the device is online, read from Android's
// ConnectivityManager whenever the connectivity broadcast arrives.
package io.jaldafen.android.lib.managers.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class a {
    /** The application context; set by getNetworkManager before any other call. */
    var a_6: Context? = null

    /** The receiver registered for connectivity changes. */
    var d: b? = null

    /** Whether the device was online at the last check. */
    var f: Boolean = false

    /** Asks Android whether the active network reaches the internet. */
    fun c(): Boolean {
        val manager = a_6?.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Logs the state just read; the SDK's listeners that it told are not part of this stand-in. */
    fun d() {
        android.util.Log.d("NetworkManager", "connected=$f")
    }

    fun isConnected(): Boolean = f

    companion object {
        /** The one manager, created by getNetworkManager. */
        @JvmField
        var j: a? = null
    }
}

/** Refreshes the manager's state on each connectivity broadcast. */
class b(val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val manager = a.j ?: return
        manager.f = manager.c()
        manager.d()
    }
}
