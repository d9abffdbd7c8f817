package payment

/** A payment method row: its title and icon. */
data class PaymentMethodItem(val title: String, val icon: Int)
