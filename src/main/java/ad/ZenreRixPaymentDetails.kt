/*
 * Groups an order's payment figures: the amount due, optional undiscounted, taking, buyout and
 * backpayment amounts, the payment detail list, a final-price flag and surge-pricing settings.
 */
package ad

import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.OrderDetails

data class ZenreRixPaymentDetails(
    val payment : Money,
    val undiscountedPayment : Money?,
    val details: ArrayList<*>,
    val taking: Money?,
    val buyout: Money?,
    val backpayment: Money?,
    val isFinalPrice: Boolean,
    val isSurgePricingEnabled: Boolean,
    val clientSurgeCorrectionPart: Float
) {

    /**
     * Builds the details from an order, taking each value from the matching OrderDetails property
     * with no conversion.
     */
    constructor(
        order: OrderDetails,
    ): this(
        payment = order.payment,
        undiscountedPayment = order.undiscountedPaymentAmount,
        details = order.paymentDetails,
        taking = order.taking,
        buyout = order.buyout,
        backpayment = order.backpaymentAmount,
        isFinalPrice = order.isFinalPrice,
        isSurgePricingEnabled = order.isSurgePricingEnabled,
        clientSurgeCorrectionPart = order.clientSurgeCorrectionPart
    )
}
