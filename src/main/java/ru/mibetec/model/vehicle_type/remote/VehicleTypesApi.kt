package ru.mibetec.model.vehicle_type.remote

import http.RequestPath

import io.reactivex.Single

import vehicletypes.ObservableValue

interface VehicleTypesApi {
    /**
     * The Single gives exactly one result, either the parsed response or an error.
     */
    @RequestPath("vehicle-types")
    fun queryVehicleTypes(): Single<ObservableValue>
}
