package ru.mibetec.model.compose_order

import io.reactivex.Single
import ru.mibetec.model.compose_order.local.AdvertisingInfo

/** Looks up the device's advertising ids for the order form's requests and analytics. */
interface AdvertisingInfoProvider {

    fun getAdvertisingInfo(): Single<AdvertisingInfo>
}
