/*
 * Decides the route-optimization promo state from a calculation, treating a missing total discount
 * as zero. The discount is subtracted from the current price, and the result is Discounted only
 * when MoneyUtils.isPositive accepts both the discount and the price and the discount reaches
 * valuableDiscount. The result is emitted at once through Single.just.
 */
package ru.mibetec.model.compose_order.local

import io.reactivex.Single
import io.reactivex.SingleSource
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.MoneyUtils

class CalculateRouteOptimizationPromo(
    private val currentPrice: BigDecimal,
    private val valuableDiscount: BigDecimal
) : (ZenreRixCalculation) -> SingleSource<out ZenreRixForm.PromoState> {
    override fun invoke(
        calculationResult: ZenreRixCalculation
    ): SingleSource<out ZenreRixForm.PromoState> {
        val totalRouteOptimizationDiscountValue =
            calculationResult.routeOptimization?.totalDiscount?.amount ?: BigDecimal.ZERO
        // For example, price 1000 with discount 450 and valuableDiscount 400 passes every check
        // and gives Discounted(550).
        val discountedPrice = currentPrice - totalRouteOptimizationDiscountValue

        val discountResult = when {
            // A missing, zero or non-positive discount gives NotApplied before the price is looked
            // at.
            !MoneyUtils.isPositive(totalRouteOptimizationDiscountValue) -> ZenreRixForm.PromoState.NotApplied
            // Applies only if the discount itself is at or above valuableDiscount: a discount of
            // 120 against 400 gives NotApplied.
            !MoneyUtils.isPositive(
                currentPrice
            ) || totalRouteOptimizationDiscountValue < valuableDiscount -> ZenreRixForm.PromoState.NotApplied
            else -> ZenreRixForm.PromoState.Discounted(Money(discountedPrice))
        }

        return Single.just(discountResult)
    }
}
