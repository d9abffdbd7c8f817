/*
 * Fetches debt orders from the remote API and converts the nullable response fields into a
 * DebtState with BigDecimal amounts. It fails as soon as any required field is missing.
 */
package ru.mibetec.model.debtorders

import debt.DebtOrder
import debt.DebtState
import java.math.BigDecimal
import ru.mibetec.model.debtorders.remote.DebtOrdersApi

class DebtOrdersProvider(
    private val api: DebtOrdersApi,
) {
    /**
     * Suspends on the API call, then maps each order in list order. The first null id, name or
     * amount stops the mapping with IllegalStateException, and no state is returned. The total is
     * checked only after every order has mapped, and a null total also throws.
     */
    suspend fun getDebtOrders() =
        api.getDebtOrders().let { response ->
            DebtState(
                orders = response.orders.map { debtOrder ->
                    DebtOrder(
                        id = debtOrder.orderId
                            ?: throw IllegalStateException("field 'order_id' should not be null"),
                        name = debtOrder.orderName
                            ?: throw IllegalStateException("field 'order_name' should not be null"),
                        amount = BigDecimal(
                            debtOrder.amount
                                ?: throw IllegalStateException("field 'amount' should not be null")
                        ),
                    )
                },
                totalDebtAmount = BigDecimal(
                    response.totalDebtAmount
                        ?: throw IllegalStateException("'total_debt_amount' should not be null")
                ),
            )
        }
}
