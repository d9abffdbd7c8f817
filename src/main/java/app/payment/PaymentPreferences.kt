/*
 * Keeps the preferred order form type and payment type in key-value storage, saved under their
 * enum names and read back with valueOf. It also reports the id of the first card the provider
 * flags as last used, or null if no card is flagged.
 */
package app.payment

import app.bankcard.BankCardProvider
import delegates.jsonProperty
import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType

class PaymentPreferences(
    storage: KeyValueStorage,
    private val bankCardProvider: BankCardProvider
) : PaymentPreferencesSource {
    var preferredOrderFormType: OrderFormType? by storage.jsonProperty(
        "preferredOrderFormType", { it.name }, { OrderFormType.valueOf(it) })
    var preferredPaymentType: PaymentType? by storage.jsonProperty(
        "preferredPaymentType", { it.name }, { PaymentType.valueOf(it) })

    fun defaultCardId() = bankCardProvider.getCards().find { it.isLastUsed }?.id
}
