/*
 * Retrofit endpoint that fetches vehicle types with one GET, emitting a single ObservableValue.
 */
package ru.mibetec.model.vehicle_type.remote

import retrofit2.http.GET

import io.reactivex.Single

import vehicletypes.ObservableValue

interface VehicleTypesApi {
    @GET("vehicle-types")
    fun queryVehicleTypes(): Single<ObservableValue>
}
