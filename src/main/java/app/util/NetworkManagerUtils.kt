package app.util

import android.content.Context
import android.content.IntentFilter

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel

fun getNetworkManager(context: Context): io.jaldafen.android.lib.managers.network.a {
    val existing = io.jaldafen.android.lib.managers.network.a.j
    if (existing != null) {
        return existing
    }
    val manager = io.jaldafen.android.lib.managers.network.a()
    // The application context is kept so the static manager does not hold on to an activity.
    val appContext = context.applicationContext
    manager.a_6 = appContext
    manager.d = io.jaldafen.android.lib.managers.network.b(0)
    val filter = IntentFilter()
    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
    try {
        // 2 = Context.RECEIVER_EXPORTED
        appContext.registerReceiver(manager.d, filter, 2)
    } catch (e: Exception) {
        sdklog.SdkLogger.logFields(
            SdkLogLevel.WARN,
            SdkLogCategory.CONNECTIVITY,
            "NetworkManager",
            "hasConnect check failed",
            e,
        )
    }
    // Stored even when registering the receiver failed, because that failure is only logged.
    io.jaldafen.android.lib.managers.network.a.j = manager
    manager.f = manager.c()
    manager.d()
    return manager
}
