/*
 * Supplies the fixed log text for a failed order calculation.
 */
package ru.mibetec.model.compose_order.local

object CalculateErrorMessage : () -> String {
    override fun invoke(): String = "Calculate order error"
}
