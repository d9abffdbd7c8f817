/*
 * Analytics event for a quick action picked on an order in the order list, sent only to Firebase.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * The named systems argument skips the per-system name map; data class equality covers all four
 * constructor properties.
 */
data class OrderListQuickActionSelected(
    @AnalyticsParam("order_id")
    val orderId: String,
    @AnalyticsParam("order_status")
    val status: String,
    @AnalyticsParam("order_source")
    val orderSource: String?,
    @AnalyticsParam("action")
    val action: String
) :
    AnalyticsEvent(
        "orderList_quickAction_selected",
        systems = listOf(AnalyticsSystemType.FIREBASE)
    ) {

    /**
     * Replaces the generated toString with a label that drops the OrderList prefix but keeps all
     * four fields.
     */
    override fun toString(): String {
        return "QuickActionSelected(orderId=$orderId, status=$status, orderSource=$orderSource, action=$action)"
    }
}
