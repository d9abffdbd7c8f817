/*
 * Analytics event notificationCenter_message_opened, reporting the trigger, whether the message
 * was unread (the unread property is sent as is_unread) and its Long message_id.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.NotificationCenterEvents

class NotificationCenterMessageOpenedEvent(
    @AnalyticsParam("trigger") val trigger: NotificationCenterEvents.Trigger,
    @AnalyticsParam("is_unread") val unread: Boolean,
    @AnalyticsParam("message_id") val messageId: Long,
) : AnalyticsEvent("notificationCenter_message_opened")
