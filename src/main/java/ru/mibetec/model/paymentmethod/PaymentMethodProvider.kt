/*
 * Builds payment choices from the server config, read through AppConfigProvider on every call. It
 * groups the choices per order form type, or lists the methods and their labels.
 */
package ru.mibetec.model.paymentmethod

import appconfig.AppConfigProvider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType

class PaymentMethodProvider(
    private val appConfigProvider: AppConfigProvider
) {
    /**
     * Every OrderFormType becomes a key, even when its list is empty. An option that names two
     * form types appears under both, and config order is kept.
     */
    fun calculateAvailablePaymentTypes(): Map<OrderFormType, List<PaymentType>> =
        OrderFormType.entries.associateWith { orderFormType ->
            appConfigProvider.getAppServerConfig().availablePaymentOptions
                .asSequence()
                .filter { it.types.contains(orderFormType) }
                .map { PaymentType.fromPaymentMethod(it.method) }
                .toList()
        }

    /** The methods the server config offers, in its order. */
    fun allowedPaymentMethods(): List<PaymentMethod> =
        appConfigProvider.getAppServerConfig().availablePaymentOptions.map { it.method }

    /**
     * Each call reads the config again, so the labels follow the current server config.
     */
    fun getPaymentMethods(): List<String> = allowedPaymentMethods().map { it.label }

    fun hasPaymentMethods(): Boolean = allowedPaymentMethods().isNotEmpty()
}
