/*
 * Defines whiteLabelThankYouPopup_shown for Firebase and PostHog. Through Utils.singletonPair it
 * pairs PostHog with the string client_whiteLabelThankYouPopup_shown, and each call makes a new
 * instance.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;
import app.util.Utils;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class WhiteLabelThankYouPopupShownEvent extends AnalyticsEvent {
  public WhiteLabelThankYouPopupShownEvent() {
    super("whiteLabelThankYouPopup_shown",
            Utils.singletonPair(
            AnalyticsSystemType.POSTHOG,
            "client_whiteLabelThankYouPopup_shown"
    ),
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE,
                    AnalyticsSystemType.POSTHOG}), null, 8);
  }
}
