/*
 * Analytics event notificationCenter_promocode_applied, sending the promocode string together with
 * a Long message_id.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

class NotificationCenterPromocodeAppliedEvent(
    @AnalyticsParam("promocode") val promocode: String,
    @AnalyticsParam("message_id") val messageId: Long,
) : AnalyticsEvent("notificationCenter_promocode_applied")
