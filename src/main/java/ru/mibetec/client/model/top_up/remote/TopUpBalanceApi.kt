/*
 * Retrofit interface that posts a top-up request to top-up-balance-methods and emits the one
 * parsed response as a Single.
 */
package ru.mibetec.client.model.top_up.remote

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import topupbalance.TopUpBalanceMethodRequest
import topupbalance.TopUpBalanceMethodResponse

interface TopUpBalanceApi {
    @POST("top-up-balance-methods")
    fun topUpBalanceMethods(@Body request: TopUpBalanceMethodRequest): Single<TopUpBalanceMethodResponse>
}
