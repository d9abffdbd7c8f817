/*
 * Collects advertising identifiers for an order. The Google and Huawei ad ids are fetched in
 * parallel on the io scheduler and zipped. They are then combined with the Galvenor device uuid
 * and the AppsFlyer uid into one AdvertisingInfo. Each ad-id query is capped at one second and
 * turns any failure into a null value, so the zip still emits.
 */
package ru.mibetec.client.ui.compose_order

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import logging.Logger
import java.util.concurrent.TimeUnit
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.compose_order.AdvertisingInfoProvider
import ru.mibetec.model.compose_order.local.AdvertisingInfo

class AndroidAdvertisingInfoProvider(
    private val context: Context
) : AdvertisingInfoProvider {

    override fun getAdvertisingInfo(): Single<AdvertisingInfo> {
        return Single.zip(
            queryGoogleAdId(),
            queryOpenAdId()
        ) { google, open -> google to open }
            .map { (google, open) ->
                AdvertisingInfo(
                    google.value,
                    open.value,
                    galvenorDeviceUuid(),
                    AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                )
            }
            .subscribeOn(Schedulers.computation())
    }

    private fun queryGoogleAdId(): Single<ValueHolder<String?>> {
        return Single.fromCallable {
            // A null id makes fromCallable fail, since RxJava 2 streams cannot emit null. The
            // error handlers below then yield ValueHolder(null).
            AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }
            .timeout(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map { ValueHolder(it) }
            .doOnError { Logger.d(it) { "Cannot query google ad id" } }
            .onErrorReturnItem(ValueHolder(null))
    }

    private fun queryOpenAdId(): Single<ValueHolder<String?>> {
        return Single.fromCallable {
            com.huawei.hms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).id
        }
            .timeout(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .map { ValueHolder(it) }
            .doOnError { Logger.d(it) { "Cannot query open ad id" } }
            .onErrorReturnItem(ValueHolder(null))
    }

    private fun galvenorDeviceUuid(): String? {
        var uuid: String? = null
        Galvenor.requestDeviceUuid { uuid = it }
        return uuid
    }
}
