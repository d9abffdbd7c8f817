/*
 * Defines client_first_visit for PostHog and Firebase. Unlike the other events here, it passes
 * Event.Behavior.SINGLE instead of null.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;
import ru.mibetec.model.analytics.base.Event;

public final class FirstVisitEvent extends AnalyticsEvent {

  public FirstVisitEvent() {
    super("client_first_visit", null,
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.POSTHOG,
                    AnalyticsSystemType.FIREBASE}), Event.Behavior.SINGLE, 2);
  }

}
