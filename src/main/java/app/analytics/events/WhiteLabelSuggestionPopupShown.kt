/*
 * Defines event whiteLabelSuggestionPopup_shown for FIREBASE and POSTHOG; alternativeNames give
 * POSTHOG a client_-prefixed name, while FIREBASE has no entry.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType

class WhiteLabelSuggestionPopupShown(
    showContext: String,
) : AnalyticsEvent(
    name = "whiteLabelSuggestionPopup_shown",
    alternativeNames = mapOf(AnalyticsSystemType.POSTHOG to "client_whiteLabelSuggestionPopup_shown"),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.POSTHOG),
) {
    /**
     * The key sits on this body property, assigned from the plain constructor argument.
     */
    @AnalyticsParam("context")
    val context: String = showContext
}
