/*
 * Runs the debt provider against a LocalApi that answers every request with the current answer
 * string, so each case sets the JSON and then calls getDebtOrders under runBlocking.
 */
package ru.mibetec.model.debtorders

import debt.DebtOrder
import debt.DebtState
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.debtorders.remote.DebtOrdersApi
import testing.LocalApi

/** Job 51: the unpaid orders and their total as the server lists them; one incomplete order fails the whole list. */
@RunWith(RobolectricTestRunner::class)
class DebtOrdersProviderTest {
    private var answer = ""
    private val server = LocalApi { answer }
    private val provider = DebtOrdersProvider(server.service(DebtOrdersApi::class.java))

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun theDebtListsEachUnpaidOrderWithTheServersTotalAndAnIncompleteOrderFailsIt() {
        // The total comes from total_debt_amount, not from a sum of the orders, and BigDecimal
        // equality counts scale, so "450.50" must keep its two decimals.
        answer = """{"is_successful":true,"total_debt_amount":"450.50","orders":[
            {"order_id":11,"order_name":"No 11","amount":"300"},{"order_id":12,"order_name":"No 12","amount":"150.5"}]}"""
        assertEquals(DebtState(listOf(DebtOrder(11, "No 11", BigDecimal("300")), DebtOrder(12, "No 12", BigDecimal("150.5"))),
            BigDecimal("450.50")), runBlocking { provider.getDebtOrders() })

        // This order has no order_name, so the whole call is expected to fail, not to skip that
        // one order.
        answer = """{"is_successful":true,"total_debt_amount":"300","orders":[{"order_id":11,"amount":"300"}]}"""
        // runCatching around runBlocking catches the thrown exception, so its type and message can
        // be checked.
        val failure = runCatching { runBlocking { provider.getDebtOrders() } }.exceptionOrNull()
        assertEquals("field 'order_name' should not be null", (failure as IllegalStateException).message)
    }
}
