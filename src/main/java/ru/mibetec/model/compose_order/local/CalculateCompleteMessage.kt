/*
 * Supplies the fixed log text for a completed order calculation.
 */
package ru.mibetec.model.compose_order.local

object CalculateCompleteMessage : () -> String {
    override fun invoke(): String = "Calculate order complete"
}
