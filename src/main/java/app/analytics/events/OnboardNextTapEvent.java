/*
 * Builds the name from the step, so step 2 gives onboard_next2_tap.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;

public final class OnboardNextTapEvent extends AnalyticsEvent {
  public OnboardNextTapEvent(int step) {
    super("onboard_next" + step + "_tap", null, null, null, 14);
  }

}
