package app.analytics.events

import app.analytics2.AnalyticsEvent
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/** The online payment page was error; logged beside OnlinePaymentSuccessEvent. */
class PaymentSystemErrorEvent : AnalyticsEvent(
    name = "onlinePayment_error",
    alternativeNames = mapOf(
        AnalyticsSystemType.POSTHOG to "client_onlinePayment_error",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.POSTHOG,
    )
)
