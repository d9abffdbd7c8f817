/*
 * Retrofit endpoints of the analytics backend. Each one posts the given request as the body and
 * returns the server's BaseResponse as a Single, and paths are relative to the client's base URL.
 */
package ru.mibetec.model.analytics.systems.mibetec.remote

import retrofit2.http.Body
import retrofit2.http.POST as HttpPost
import io.reactivex.Single
import network.BaseResponse
import app.analytics4.EventRequest
import app.analytics4.FormOpeningRequest
import app.analytics4.UpdatePushDeliveryStatusRequest

interface MibetecAnalyticsApi {

    @HttpPost("analytics")
    fun logEvent(@Body eventRequest: EventRequest): Single<BaseResponse>

    @HttpPost("write-analytics")
    fun logFormOpening(@Body opening: FormOpeningRequest): Single<BaseResponse>

    @HttpPost("update-push-delivery-status")
    fun updatePushDeliveryStatus(@Body updatePushDeliveryStatusRequest: UpdatePushDeliveryStatusRequest): Single<BaseResponse>
}
