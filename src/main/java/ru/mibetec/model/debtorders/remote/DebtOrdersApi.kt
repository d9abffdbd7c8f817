package ru.mibetec.model.debtorders.remote

import debt2.DebtOrdersResponse
import http.RequestPath

/**
 * A suspend call, so a failed request surfaces as an exception to the caller.
 */
interface DebtOrdersApi {
    @RequestPath("debt-orders")
    suspend fun getDebtOrders(): DebtOrdersResponse
}
