/*
 * Declares a Retrofit GET for available form types as an RxJava Single.
 */
package ru.mibetec.model.tariff_details.remote

import retrofit2.http.GET
import app.tariff2.SyveViaResponse
import io.reactivex.Single

interface SyveViaApi {
    @GET("available-form-types")
    fun fetchSyveVia(): Single<SyveViaResponse>
}
