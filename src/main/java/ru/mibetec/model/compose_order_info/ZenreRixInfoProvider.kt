/*
 * Wraps the network resource for callers: an update is triggered whenever the observed session has
 * a non-null value, and reads fall back to empty lists when no data is held.
 */
package ru.mibetec.model.compose_order_info

import io.reactivex.Single

import ru.mibetec.base.utils.retain
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoData
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoNetworkResource

class ZenreRixInfoProvider(
    private val authProvider: AuthProvider2,
    private val networkResource: ZenreRixInfoNetworkResource
) {
    init {
        // Refresh the order info whenever a session becomes available
        authProvider.observeSession()
            .subscribe {
                if (it.value != null) {
                    networkResource.update()
                }
            }
            .retain()
    }

    /**
     * Returns two empty lists rather than null, so readers need no null check.
     */
    val orderInfo: ZenreRixInfoData
        get() = networkResource.data ?: ZenreRixInfoData(listOf(), listOf())

    fun refresh() {
        networkResource.reset()
        networkResource.update()
    }

    /**
     * The non-null assertion throws if the update's snapshot carries no data.
     */
    fun loadOrderInfo(): Single<ZenreRixInfoData> {
        return networkResource.update()
            .map { it.data!! }
    }
}
