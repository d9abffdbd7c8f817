/*
 * Maps a calculation response using fromResponse's default second argument, unlike
 * CalculateRequestCalculation, which passes true.
 */
package ru.mibetec.model.compose_order.local

import api.CalculationResponse

object CalculateRequestLocalCalculation : (CalculationResponse) -> ZenreRixCalculation {
    override fun invoke(it: CalculationResponse): ZenreRixCalculation =
        ZenreRixCalculation.fromResponse(it)
}
