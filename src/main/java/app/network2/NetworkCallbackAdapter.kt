/*
 * Routes network events from one ConnectivityManager.NetworkCallback to one of several listeners,
 * chosen by kind, with target cast to the type that kind expects. Kind 0 reports both availability
 * and loss to a ConnectivityObserver. Kind 1 updates a ConnectivityStateTracker on loss and
 * capability changes. Kind 2 posts a k_2 task to a handler, kind 3 tells the root fragment's
 * presenter, and kind 4 invokes target. Any event a kind does not handle falls through to the base
 * class.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.f_2
import androidx.work.w_2
import com.bumptech.glide.manager.k_2
import com.posthog.internal.B_2
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import networkmonitor.ConnectivityObserver
import networkstate.ConnectivityStateTracker
import networkstate.ConnectivityStates
import util.HashUtils

class NetworkCallbackAdapter(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                val connectivityObserver = target as ConnectivityObserver
                ConnectivityObserver.onNetworkChanged(connectivityObserver, network, true)
            }

            // Posts a k_2 built with this adapter and true to HashUtils.handler(); onLost posts
            // the same with false.
            2 -> HashUtils.handler().post(k_2(this, true))

            3 -> {
                val rootFragment = target as ZenreRixRootFragment
                ZenreRixRootFragment.Companion
                rootFragment.presenter.onInternetConnectionRestored()
            }

            // Only availability is handled for kind 4, so loss falls through to the base class.
            4 -> (target as B_2).invoke()

            else -> super.onAvailable(network)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            0 -> {
                val connectivityObserver = target as ConnectivityObserver
                ConnectivityObserver.onNetworkChanged(connectivityObserver, network, false)
            }

            1 -> {
                val workConstraintsTracker = target as ConnectivityStateTracker
                w_2.d().a(ConnectivityStates.TAG, "Network connection lost")
                // On loss the state is recomputed from the tracker's connectivity manager rather
                // than derived from the lost network.
                workConstraintsTracker.setState(ConnectivityStates.activeState(workConstraintsTracker.connectivityManager))
            }

            2 -> HashUtils.handler().post(k_2(this, false))

            else -> super.onLost(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        if (kind == 1) {
            val workConstraintsTracker = target as ConnectivityStateTracker
            w_2.d().a(ConnectivityStates.TAG, "Network capabilities changed: $capabilities")
            // Builds the new state from four capability checks, three passed as they are and
            // capability 11 negated.
            workConstraintsTracker.setState(
                f_2(
                    capabilities.hasCapability(12),
                    capabilities.hasCapability(16),
                    !capabilities.hasCapability(11),
                    capabilities.hasCapability(18),
                )
            )
        } else {
            super.onCapabilitiesChanged(network, capabilities)
        }
    }
}
