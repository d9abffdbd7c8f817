// Stand-in for the vendor maps SDK's platform options (see ../Sdk.kt).
package ru.alneria.sdk.platform

import android.net.Network

class HttpOptions(val useCache: Boolean)

enum class LogLevel { OFF, INFO }

class LogOptions(val level: LogLevel)

/** Follows the device's network for the SDK; the stand-in keeps the last network it was told of. */
class NetworkConnectionManager {
    var network: Network? = null

    companion object {
        @JvmStatic
        fun a(manager: NetworkConnectionManager, network: Network) {
            manager.network = network
        }
    }
}
