/*
 * Returns the process-wide NetworkManager held in NetworkManager.instance, building it on the
 * first call. A new manager is bound to the application context and gets a NetworkReceiver
 * registered for connectivity-change broadcasts. It is then published as the instance, and its
 * connected flag is set from hasConnection() before notifyState() runs. A failed registration is
 * only logged, so the manager is still created and returned.
 */
package app.util

import android.content.Context
import android.content.IntentFilter

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel

fun getNetworkManager(context: Context): io.jaldafen.android.lib.managers.network.NetworkManager {
    val existing = io.jaldafen.android.lib.managers.network.NetworkManager.instance
    if (existing != null) {
        return existing
    }
    val manager = io.jaldafen.android.lib.managers.network.NetworkManager()
    // The application context outlives any activity, so the registered receiver is not tied to the
    // screen that made the first call.
    val appContext = context.applicationContext
    manager.context = appContext
    manager.receiver = io.jaldafen.android.lib.managers.network.NetworkReceiver(0)
    val filter = IntentFilter()
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
    try {
        // 2 = Context.RECEIVER_EXPORTED
        appContext.registerReceiver(manager.receiver, filter, 2)
    } catch (e: Exception) {
        sdklog.SdkLogger.logFields(
            SdkLogLevel.WARN,
            SdkLogCategory.CONNECTIVITY,
            "NetworkManager",
            "hasConnect check failed",
            e,
        )
    }
    // The instance is published before the first state check, so a call made from inside
    // notifyState() gets this manager instead of building a second one.
    io.jaldafen.android.lib.managers.network.NetworkManager.instance = manager
    manager.connected = manager.hasConnection()
    manager.notifyState()
    return manager
}
