/*
 * Defines profile_topUp_success; a fresh instance per call, with no parameters.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;

public final class ProfileTopUpSuccessEvent extends AnalyticsEvent {

  public ProfileTopUpSuccessEvent() {
    super("profile_topUp_success", null, null, null, 14);
  }

}
