/*
 * Defines profile_login_tapped as one shared INSTANCE with a null systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileLoginTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileLoginTappedEvent INSTANCE = new ProfileLoginTappedEvent();

  private ProfileLoginTappedEvent() {
    super("profile_login_tapped", null, null, null, 14);
  }
}
