/*
 * Data class event orderDetails_active_whatsApp_tapped, whose systems list holds only FIREBASE,
 * carrying order id, a nullable order_source, courier id and the FormType under form_type.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

data class WhatsAppTapped(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("courier_id") val courierId: String,
    @AnalyticsParam("form_type") val formType: FormType,
) : AnalyticsEvent(
    name = "orderDetails_active_whatsApp_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
