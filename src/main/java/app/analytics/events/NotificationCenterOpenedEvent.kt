/*
 * Analytics event notificationCenter_opened with the trigger and an is_unread flag, the pair
 * NotificationCenterMessageOpenedEvent sends, minus message_id.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.NotificationCenterEvents

class NotificationCenterOpenedEvent(
    @AnalyticsParam("trigger") val trigger: NotificationCenterEvents.Trigger,
    @AnalyticsParam("is_unread") val unread: Boolean,
) : AnalyticsEvent("notificationCenter_opened")
