/*
 * Retrofit calls for rating an order: a GET of the ground types offered for a chosen rating value,
 * and a POST of the rating itself that returns no body.
 */
package ru.mibetec.model.rate_order.remote

import io.reactivex.Completable
import io.reactivex.Single
import rating.RateOrderRequest
import rating.RatingGroundTypesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface RateOrderApi {
    @GET("rating-ground-types")
    public fun getRatingGroundTypes(
        @Query("rating") rating: Int
    ): Single<RatingGroundTypesResponse>

    @POST("rate-order")
    public fun rate(@Body req: RateOrderRequest): Completable
}
