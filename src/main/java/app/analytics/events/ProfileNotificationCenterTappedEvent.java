/*
 * Defines profile_notificationCenter_tapped as one shared INSTANCE, created through a private
 * constructor with a null systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileNotificationCenterTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileNotificationCenterTappedEvent INSTANCE = new ProfileNotificationCenterTappedEvent();

  private ProfileNotificationCenterTappedEvent() {
    super("profile_notificationCenter_tapped", null, null, null, 14);
  }
}
