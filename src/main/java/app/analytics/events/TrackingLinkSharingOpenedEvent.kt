/*
 * Analytics event, sent to Firebase only, for opening sharing of a tracking link in order details,
 * identifying the order, its status and optional source, and the point by id and index.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

data class TrackingLinkSharingOpenedEvent(
    @AnalyticsParam("order_id")
    val orderId: String,
    @AnalyticsParam("order_status")
    val orderStatus: String,
    @AnalyticsParam("order_source")
    val orderSource: String?,
    @AnalyticsParam("point_id")
    val pointId: String,
    @AnalyticsParam("point_index")
    val pointIndex: Int,
) : AnalyticsEvent(
    name = "orderDetails_trackingLink_sharing_opened",
    systems = listOf(AnalyticsSystemType.FIREBASE),
) {

    /**
     * Prints every field; a missing orderSource appears as null.
     */
    override fun toString(): String =
        "TrackingLinkSharingOpened(orderId=$orderId, orderStatus=$orderStatus, orderSource=$orderSource, " +
            "pointId=$pointId, pointIndex=$pointIndex)"
}
