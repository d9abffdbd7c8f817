/*
 * Defines profile_logout_tapped as a single shared INSTANCE; unlike LogoutEvent, it lists no
 * systems.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileLogoutTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileLogoutTappedEvent INSTANCE = new ProfileLogoutTappedEvent();

  private ProfileLogoutTappedEvent() {
    super("profile_logout_tapped", null, null, null, 14);
  }
}
