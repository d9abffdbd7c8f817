/*
 * Maps a calculation response to a form calculation, passing true as fromResponse's second
 * argument.
 */
package ru.mibetec.model.compose_order.local

import api.CalculationResponse

object CalculateRequestCalculation : (CalculationResponse) -> ZenreRixCalculation {
    override fun invoke(it: CalculationResponse): ZenreRixCalculation {
        return ZenreRixCalculation.fromResponse(it, true)
    }
}
