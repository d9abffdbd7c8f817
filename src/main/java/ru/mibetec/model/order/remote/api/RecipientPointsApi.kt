/*
 * Reads recipient points from one endpoint, either a page chosen by offset and count or a single
 * point by point_id, both returned in the same list response shape.
 */
package ru.mibetec.model.order.remote.api

import io.reactivex.Single
import responses.RecipientPointsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface RecipientPointsApi {

  @GET("recipient-points")
  fun getRecipientPoints(
    @Query("offset") offset: Int,
    @Query("count") count: Int
  ): Single<RecipientPointsResponse>

  @GET("recipient-points")
  fun getRecipientPoint(@Query("point_id") id: Long): Single<RecipientPointsResponse>
}
