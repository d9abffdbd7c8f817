/*
 * Ignores the incoming string and returns the calculation given at construction on every call.
 */
package ru.mibetec.model.compose_order.local

import ad.ZenreRixCalculation

class CalculationFromString(
    private val calculation: ZenreRixCalculation
) : (String) -> ZenreRixCalculation {
    override fun invoke(it: String): ZenreRixCalculation {
        return calculation
    }
}
