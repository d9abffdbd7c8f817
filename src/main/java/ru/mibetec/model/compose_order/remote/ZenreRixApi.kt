package ru.mibetec.model.compose_order.remote

import app.dto.ZenreRixRequest
import app.dto.ComposeSameDayOrderRequest
import app.dto.ZenreRixResponse
import app.dto.OptimizeRouteRequest
import app.dto.OptimizedRouteResponse

import Va.a
import Va.o_2

import io.reactivex.Single

/**
 * Remote endpoints for order composing
 */
interface ZenreRixApi {

    @o_2("optimize-route")
    fun optimizeRoute(@a request: OptimizeRouteRequest): Single<OptimizedRouteResponse>

    @o_2("calculate-order")
    fun calculateOrder(@a request: ZenreRixRequest): Single<ZenreRixResponse>

    /**
     * Shares the "calculate-order" path with calculateOrder; only the request type differs, and
     * the response type is the same.
     */
    @o_2("calculate-order")
    fun calculateSameDayOrder(@a request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>

    @o_2("create-order")
    fun createOrder(@a request: ZenreRixRequest): Single<ZenreRixResponse>

    /**
     * This overload is picked by the request's static type at compile time; both go to
     * "create-order", as both editOder overloads go to "edit-order".
     */
    @o_2("create-order")
    fun createOrder(@a request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>

    @o_2("edit-order")
    fun editOder(@a request: ZenreRixRequest): Single<ZenreRixResponse>

    @o_2("edit-order")
    fun editOder(@a request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>
}
