/*
 * Embeds the step in the name: step 3 yields onboard_screen3_displayed.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;

public final class OnboardScreenDisplayedEvent extends AnalyticsEvent {
  public OnboardScreenDisplayedEvent(int step) {
    super("onboard_screen" + step + "_displayed", null, null, null, 14);
  }

}
