/*
 * Retrofit call that posts an attribution request to set-client-source and emits the base response
 * once.
 */
package ru.mibetec.model.attribution.remote

import retrofit2.http.POST
import app.attribution.remote.AttributionRequest
import io.reactivex.Single
import network.BaseResponse

interface AttributionApi {

    @POST("set-client-source")
    fun submitAttribution(
        @retrofit2.http.Body request: AttributionRequest
    ): Single<BaseResponse>
}
