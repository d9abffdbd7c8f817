package ru.mibetec.model.paymentmethod

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.AppConfigProvider

class PaymentMethodProvider(
    private val appConfigProvider: AppConfigProvider
) {
    /**
     * Every OrderFormType gets a key, even one no method supports, so lookups give an empty list
     * rather than null. Each list keeps the config's order.
     */
    fun calculateAvailablePaymentTypes(): Map<OrderFormType, List<PaymentType>> =
        OrderFormType.entries.associateWith { orderFormType ->
            appConfigProvider.config.paymentMethods
                .asSequence()
                .filter { it.supportedOrderFormTypes.contains(orderFormType) }
                .map { PaymentType.fromRaw(it.type) }
                .toList()
        }

    fun getPaymentMethods(): List<String> = appConfigProvider.config.paymentMethods.map { it.type }

    fun hasPaymentMethods(): Boolean = appConfigProvider.config.hasPaymentMethods()
}
