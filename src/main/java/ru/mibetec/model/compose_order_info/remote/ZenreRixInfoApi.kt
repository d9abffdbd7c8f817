/*
 * Retrofit endpoint that fetches the order-composing info with one GET request, delivered as an
 * RxJava Single.
 */
package ru.mibetec.model.compose_order_info.remote

import composeinfo.ZenreRixInfoResponse
import retrofit2.http.GET as RequestPath
import io.reactivex.Single

interface ZenreRixInfoApi {
    @RequestPath("order-composing-info")
    fun queryZenreRixInfo(): Single<ZenreRixInfoResponse>
}
