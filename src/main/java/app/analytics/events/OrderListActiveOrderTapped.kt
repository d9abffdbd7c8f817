/*
 * Analytics event for tapping an active order in the order list, sent only to Firebase.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

/**
 * The named systems argument skips the per-system name map, and as a data class its equality comes
 * from the three constructor properties.
 */
data class OrderListActiveOrderTapped(
    @AnalyticsParam("order_id")
    val orderId: String,
    @AnalyticsParam("order_source")
    val orderSource: String?,
    @AnalyticsParam("form_type")
    val formType: FormType
) :
    AnalyticsEvent(
        "orderList_activeOrder_tapped",
        systems = listOf(AnalyticsSystemType.FIREBASE)
    ) {

    /**
     * Replaces the generated toString with a label that drops the OrderList prefix but keeps all
     * three fields.
     */
    override fun toString(): String {
        return "ActiveOrderTapped(orderId=$orderId, orderSource=$orderSource, formType=$formType)"
    }
}
