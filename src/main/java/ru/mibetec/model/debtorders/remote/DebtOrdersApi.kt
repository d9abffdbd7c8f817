/*
 * Declares the suspending Retrofit GET that returns the debt orders response.
 */
package ru.mibetec.model.debtorders.remote

import debt2.DebtOrdersResponse
import retrofit2.http.GET

interface DebtOrdersApi {
    @GET("debt-orders")
    suspend fun getDebtOrders(): DebtOrdersResponse
}
