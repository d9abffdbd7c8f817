/*
 * Bundles the form data and the advertising info into one Pair, data first, so later steps can
 * take both as one value.
 */
package ru.mibetec.model.compose_order.local

import ad.ZenreRixData

import kotlin.Pair

object CalculatePreparationPair : (ZenreRixData, AdvertisingInfo) -> Pair<ZenreRixData, AdvertisingInfo> {
    override fun invoke(
        data: ZenreRixData,
        advertisingInfo: AdvertisingInfo
    ): Pair<ZenreRixData, AdvertisingInfo> {
        return Pair(data, advertisingInfo)
    }
}
