/*
 * Records one step's index, delivery counts and total discount as BigDecimal.
 */
package daltatra

import java.math.BigDecimal

public data class DaltaTraStep(
    val index: Int,
    val completedDeliveries: Int,
    val totalDeliveries: Int,
    val totalDiscount: BigDecimal
)
