/*
 * Turns a finished calculation into success or failure of applying a promo code, and reports the
 * outcome to the form's analytics before completing or erroring.
 */
package ru.mibetec.model.compose_order.local

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.mibetec.model.compose_order.remote.OrderParameter

class ApplyPromoCodeCalculationHandler(
    private val promoCode: String?,
    private val zenreRixForm: ZenreRixForm
) : (ZenreRixCalculation) -> CompletableSource {
    override fun invoke(it: ZenreRixCalculation): CompletableSource {
        val promoParameter = it.findParameterError(OrderParameter.PROMO_CODE)
        val rawValue = promoParameter?.rawCodes

        // No raw codes on the promo parameter means no error; a null or blank promo code then
        // counts as a reset, any other as applied.
        if (rawValue.isNullOrEmpty()) {
            if (promoCode.isNullOrBlank()) {
                zenreRixForm.analytics.onPromoCodeReset()
            } else {
                zenreRixForm.analytics.onPromoCodeApplied()
            }
            return Completable.complete()
        } else {
            // The raw codes go both to analytics and to the exception; for example, codes [A, B]
            // are logged as "A, B".
            zenreRixForm.analytics.onPromoCodeFailed(rawValue.joinToString())
            return Completable.error(ZenreRixForm.ApplyPromoCodeFailedException(rawValue))
        }
    }
}
