package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents

/**
 * Sent to Firebase and PostHog. name and the PostHog entry in alternativeNames are separate
 * strings, so a rename must change both to keep them matched.
 */
class OrderFormPaymentTypeSelectedEvent(
    @AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @AnalyticsParam("selected_payment_method")
    val selectedPaymentMethod: OrderFormEvents.PaymentType,
    @AnalyticsParam("previous_selected_payment_method")
    val previousSelectedPaymentMethod: OrderFormEvents.PaymentType?,
    @AnalyticsParam("default_payment_method")
    val defaultPaymentMethod: OrderFormEvents.PaymentType?,
) : AnalyticsEvent(
    name = "orderForm_paymentType_selected",
    alternativeNames = mapOf(
        AnalyticsSystemType.POSTHOG to "client_orderForm_paymentMethod_selected",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.POSTHOG,
    ),
)
