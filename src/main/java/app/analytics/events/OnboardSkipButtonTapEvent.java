/*
 * Embeds the step in the name: step 1 yields onboard_skip1_button_tap.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;

public final class OnboardSkipButtonTapEvent extends AnalyticsEvent {
  public OnboardSkipButtonTapEvent(int step) {
    super("onboard_skip" + step + "_button_tap", null, null, null, 14);
  }

}
