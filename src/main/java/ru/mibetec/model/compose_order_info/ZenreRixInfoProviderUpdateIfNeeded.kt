/*
 * Maps a network resource snapshot to its data, throwing through the non-null assertion when the
 * snapshot holds none.
 */
package ru.mibetec.model.compose_order_info

import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.model.compose_order_info.local.ZenreRixInfoData

private object ZenreRixInfoProviderUpdateIfNeeded :
    Function1<NetworkResource.Snapshot<ZenreRixInfoData>, ZenreRixInfoData> {
    override fun invoke(it: NetworkResource.Snapshot<ZenreRixInfoData>): ZenreRixInfoData {
        return it.data!!
    }
}
