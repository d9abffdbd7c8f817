/*
 * Analytics event for an app update popup being shown, recording the popup type and the current
 * and available versions.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.AppUpdateEvents

data class AppUpdatePopupShownEvent(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,
    @AnalyticsParam("current_version")
    val currentVersion: String,
    @AnalyticsParam("available_version")
    val availableVersion: String,
) : AnalyticsEvent("appUpdatePopup_shown") {

    /**
     * Short label PopupShown replaces the class name in the printed form.
     */
    override fun toString(): String =
        "PopupShown(popupType=$popupType, currentVersion=$currentVersion, availableVersion=$availableVersion)"
}
