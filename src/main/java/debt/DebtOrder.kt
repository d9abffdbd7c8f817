/*
 * Holds one order's id, name and BigDecimal amount as an immutable value.
 */
package debt

import java.math.BigDecimal

data class DebtOrder(
    val id: Long,
    val name: String,
    val amount: BigDecimal
)
