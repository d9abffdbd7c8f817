package paymentmethods

import ru.mibetec.client.model.shared.PaymentType

/** A row of the payment-methods list; the add-card row has no payment type. */
open class PaymentMethodItem(
    val title: String,
    val subtitle: String? = null,
    val paymentType: PaymentType? = null,
    val bankCardId: Int? = null,
    val isSelected: Boolean = false
)
