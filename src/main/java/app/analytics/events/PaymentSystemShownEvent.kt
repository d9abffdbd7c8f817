package app.analytics.events

import app.analytics2.AnalyticsEvent
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/** The online payment page was shown; logged beside OnlinePaymentSuccessEvent. */
class PaymentSystemShownEvent : AnalyticsEvent(
    name = "onlinePayment_shown",
    alternativeNames = mapOf(
        AnalyticsSystemType.POSTHOG to "client_onlinePayment_shown",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.POSTHOG,
    )
)
