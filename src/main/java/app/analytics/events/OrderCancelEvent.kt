package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * Sent only to Firebase once an order is cancelled; every parameter may be null, the reason when
 * the order is cancelled without one.
 */
class OrderCancelEvent(
    @AnalyticsParam("form_type") val formType: String?,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("reason_code") val reasonCode: String?
) :
    AnalyticsEvent(
        "orderDetails_order_canceled",
        systems = listOf(AnalyticsSystemType.FIREBASE)
    )
