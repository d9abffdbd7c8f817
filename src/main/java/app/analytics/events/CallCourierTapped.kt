/*
 * Defines the analytics event for tapping the call-courier action on an active order, adding the
 * courier id to the order id, optional source and form type.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

/**
 * Only Firebase receives this event.
 */
data class CallCourierTapped(
    @AnalyticsParam(value = "order_id")
    val orderId: String,
    @AnalyticsParam(value = "order_source")
    val orderSource: String?,
    @AnalyticsParam(value = "courier_id")
    val courierId: String,
    @AnalyticsParam(value = "form_type")
    val formType: FormType,
) : AnalyticsEvent(
    name = "orderDetails_active_callCourier_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
