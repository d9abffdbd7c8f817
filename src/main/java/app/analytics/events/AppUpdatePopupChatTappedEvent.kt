/*
 * Analytics event for a tap on the chat action of an app update popup, recording the popup type
 * and both version strings.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.AppUpdateEvents

data class AppUpdatePopupChatTappedEvent(
    @AnalyticsParam("popup_type")
    val popupType: AppUpdateEvents.PopupType,
    @AnalyticsParam("current_version")
    val currentVersion: String,
    @AnalyticsParam("available_version")
    val availableVersion: String,
) : AnalyticsEvent("appUpdatePopup_chat_tapped") {

    /**
     * Replaces the data class default with a shorter label, printing fields in declaration order.
     */
    override fun toString(): String =
        "PopupChatTapped(popupType=$popupType, currentVersion=$currentVersion, availableVersion=$availableVersion)"
}
