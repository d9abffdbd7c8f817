/*
 * Declares Retrofit POST calls for route optimization and for calculating, creating and editing
 * orders. Each returns an RxJava Single that sends its request only once subscribed, then emits
 * one decoded response or an error.
 */
package ru.mibetec.model.compose_order.remote

import app.dto.ZenreRixRequest
import app.dto.ComposeSameDayOrderRequest
import app.dto.ZenreRixResponse
import app.dto.OptimizeRouteRequest
import app.dto.OptimizedRouteResponse

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Single

/**
 * Remote endpoints for order composing
 */
interface ZenreRixApi {

    @POST("optimize-route")
    fun optimizeRoute(@Body request: OptimizeRouteRequest): Single<OptimizedRouteResponse>

    @POST("calculate-order")
    fun calculateOrder(@Body request: ZenreRixRequest): Single<ZenreRixResponse>

    /**
     * Shares the calculate-order path with calculateOrder; only the body type differs.
     */
    @POST("calculate-order")
    fun calculateSameDayOrder(@Body request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>

    @POST("create-order")
    fun createOrder(@Body request: ZenreRixRequest): Single<ZenreRixResponse>

    /**
     * createOrder and editOder are overloaded on body type, and the overload is chosen at compile
     * time.
     */
    @POST("create-order")
    fun createOrder(@Body request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>

    @POST("edit-order")
    fun editOder(@Body request: ZenreRixRequest): Single<ZenreRixResponse>

    @POST("edit-order")
    fun editOder(@Body request: ComposeSameDayOrderRequest): Single<ZenreRixResponse>
}
