/*
 * Defines profile_notifications_tapped as a single reusable INSTANCE with a null systems list; it
 * is distinct from the notificationCenter event.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileNotificationsTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileNotificationsTappedEvent INSTANCE = new ProfileNotificationsTappedEvent();

  private ProfileNotificationsTappedEvent() {
    super("profile_notifications_tapped", null, null, null, 14);
  }
}
