/*
 * Defines the analytics event for opening an active order's details, carrying the order id, its
 * optional source and the form type.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

/**
 * Only Firebase receives this event.
 */
data class ActiveOpened(
    @AnalyticsParam(value = "order_id")
    val orderId: String,
    @AnalyticsParam(value = "order_source")
    val orderSource: String?,
    @AnalyticsParam(value = "form_type")
    val formType: FormType,
) : AnalyticsEvent(
    name = "orderDetails_active_opened",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
