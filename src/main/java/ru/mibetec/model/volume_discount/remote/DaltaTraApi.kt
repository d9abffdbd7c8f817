package ru.mibetec.model.volume_discount.remote

import http.RequestPath

import io.reactivex.Single

import daltatra.DaltaTraState

interface DaltaTraApi {
    /**
     * The Single gives exactly one result, either the parsed state or an error.
     */
    @RequestPath("volume-discount-steps")
    fun queryDaltaTraState(): Single<DaltaTraState>
}
