package ru.mibetec.model.paymentmethod

import appconfig.AppConfigProvider
import ru.mibetec.client.model.shared.PaymentMethod

class PaymentMethodProvider(
    private val appConfigProvider: AppConfigProvider
) {
    /** The methods the server config offers, in its order. */
    fun allowedPaymentMethods(): List<PaymentMethod> =
        appConfigProvider.getAppServerConfig().availablePaymentOptions.map { it.method }

    fun getPaymentMethods(): List<String> = allowedPaymentMethods().map { it.label }

    fun hasPaymentMethods(): Boolean = allowedPaymentMethods().isNotEmpty()
}
