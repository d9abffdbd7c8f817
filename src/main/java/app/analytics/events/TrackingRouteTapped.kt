package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * orderSource may be null; systems lists only FIREBASE, so no other system is named.
 */
data class TrackingRouteTapped(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
) : AnalyticsEvent(
    name = "orderDetails_active_trackingRoute_tapped",
    systems = listOf(AnalyticsSystemType.FIREBASE)
)
