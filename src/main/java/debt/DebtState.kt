/*
 * Pairs the debt orders with a total amount that this class does not compute from them.
 */
package debt

import java.math.BigDecimal

data class DebtState(val orders: List<DebtOrder>, val totalDebtAmount: BigDecimal)
