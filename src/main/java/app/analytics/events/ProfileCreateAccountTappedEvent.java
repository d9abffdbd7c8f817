/*
 * Defines profile_createAccount_tapped as a single reusable INSTANCE whose private constructor
 * passes null for the systems list.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileCreateAccountTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileCreateAccountTappedEvent INSTANCE = new ProfileCreateAccountTappedEvent();

  private ProfileCreateAccountTappedEvent() {
    super("profile_createAccount_tapped", null, null, null, 14);
  }
}
