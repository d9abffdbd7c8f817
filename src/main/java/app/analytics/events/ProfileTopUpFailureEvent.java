/*
 * Defines profile_topUp_failure; a new instance per call, with no parameters.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;

public final class ProfileTopUpFailureEvent extends AnalyticsEvent {
  public ProfileTopUpFailureEvent() {
    super("profile_topUp_failure", null, null, null, 14);
  }

}
