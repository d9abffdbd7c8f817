/*
 * Defines profile_topUp_email_added; each call builds a new instance instead of sharing one.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;

public final class ProfileTopUpEmailAddedEvent extends AnalyticsEvent {
  public ProfileTopUpEmailAddedEvent() {
    super("profile_topUp_email_added", null, null, null, 14);
  }

}
