package ru.mibetec.model.paymentmethod

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import appconfig.AppConfigProvider
import ru.mibetec.client.model.shared.PaymentMethod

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

    fun getPaymentMethods(): List<PaymentMethod> = appConfigProvider.getAppServerConfig().availablePaymentOptions.map { it.method }

    fun hasPaymentMethods(): Boolean = appConfigProvider.getAppServerConfig().availablePaymentOptions.isNotEmpty()
}
