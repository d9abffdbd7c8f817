/*
 * Turns a stored calculation into a one-argument function chosen by kind; every kind other than 0
 * passes the calculation and the input, cast to ValueHolder, to surveyWithCalculation.
 */
package ad

import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter
import ru.mibetec.base.utils.ValueHolder

class ConfirmationStep(
    @JvmField val calculation: ZenreRixCalculation,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    // kind 0 ignores its string argument and yields the calculation
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                // The cast still throws ClassCastException if the input is not a String.
                input as String
                calculation
            }
            else -> ZenreRixConfirmationPresenter.surveyWithCalculation(calculation, input as ValueHolder)
        }
}
