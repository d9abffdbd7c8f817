package app.analytics.events

import app.analytics2.AnalyticsEvent
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/** The online payment page was cancelled; logged beside OnlinePaymentSuccessEvent. */
class PaymentSystemCancelEvent : AnalyticsEvent(
    name = "onlinePayment_cancelled",
    alternativeNames = mapOf(
        AnalyticsSystemType.POSTHOG to "client_onlinePayment_cancelled",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.POSTHOG,
    )
)
