/*
 * Data class event app_updated pairing two version strings, keyed previous_version and
 * new_version.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam

data class AppUpdated(
    @AnalyticsParam("previous_version") val previousVersion: String,
    @AnalyticsParam("new_version") val newVersion: String
) : AnalyticsEvent(name = "app_updated") {
    /**
     * Replaces the generated data-class text, labelling it Updated.
     */
    override fun toString(): String =
        "Updated(previousVersion=$previousVersion, newVersion=$newVersion)"
}
