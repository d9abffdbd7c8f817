/*
 * Analytics event, sent to Firebase only, for a tap on the active order's tracking map, with order
 * id and optional source.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

data class TrackingMapTappedEvent(
    @AnalyticsParam("order_id")
    val orderId: String,
    @AnalyticsParam("order_source")
    val orderSource: String?,
) : AnalyticsEvent(
    name = "orderDetails_active_trackingMap_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE),
) {

    /**
     * A missing orderSource prints as null.
     */
    override fun toString(): String =
        "TrackingMapTapped(orderId=$orderId, orderSource=$orderSource)"
}
