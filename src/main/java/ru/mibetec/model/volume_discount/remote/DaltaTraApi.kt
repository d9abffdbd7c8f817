/*
 * Retrofit endpoint that reads the volume discount steps once and emits a single DaltaTraResponse.
 */
package ru.mibetec.model.volume_discount.remote

import retrofit2.http.GET

import io.reactivex.Single

import volumediscountdto.DaltaTraResponse

interface DaltaTraApi {
    @GET("volume-discount-steps")
    fun queryDaltaTraState(): Single<DaltaTraResponse>
}
