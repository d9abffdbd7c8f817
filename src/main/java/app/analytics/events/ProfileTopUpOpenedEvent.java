/*
 * Defines profile_topUp_opened with a single boolean parameter, email_requested, set once in the
 * constructor and read back through getEmailRequested.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

public final class ProfileTopUpOpenedEvent extends AnalyticsEvent {
  public ProfileTopUpOpenedEvent(boolean emailRequested) {
    super("profile_topUp_opened", null, null, null, 14);
    this.emailRequested = emailRequested;
  }

  @AnalyticsParam("email_requested")
  private final boolean emailRequested;

  public final boolean getEmailRequested() {
    return emailRequested;
  }
}
