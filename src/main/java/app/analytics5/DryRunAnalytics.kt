/*
 * Each tracker callback becomes a single log line under the companion's tag. User ids and
 * properties are logged as they arrive, and events that implement MonetaryEvent also get their
 * monetary value appended.
 */
package app.analytics5

import app.analytics.events.MonetaryEvent
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import logging.Logger
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/**
 * Sends nothing anywhere and only writes each call to Logger.
 */
class DryRunAnalytics : AnalyticsTracker() {

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.DRY_RUN

    override fun onUserId(userId: Long?) {
        Logger.log(TAG) { "onUserId: userId=$userId" }
    }

    override fun trackUserProperty(property: UserProperty2) {
        Logger.log(TAG) { "trackUserProperty: $property" }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Non-monetary events get an empty suffix, so their line ends with ", ".
        val monetaryEvent = if (event is MonetaryEvent) {
            "monetary value: " + event.monetaryValue
        } else ""
        Logger.log(TAG) {
            "trackEvent: $event, $monetaryEvent"
        }
    }

    companion object {

        /**
         * One tag is shared by every message from this class, so all its lines can be filtered
         * together.
         */
        private const val TAG = "DryRunAnalytics"
    }
}
