package appconfig2

import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType

/**
 * Data class, so equality also depends on the order of the types list.
 */
data class PaymentOption(val method: PaymentMethod, val types: List<PaymentType>)
