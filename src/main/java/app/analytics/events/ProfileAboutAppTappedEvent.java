/*
 * Defines profile_aboutApp_tapped as a single shared INSTANCE; the private constructor passes null
 * for the systems list and adds no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileAboutAppTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileAboutAppTappedEvent INSTANCE = new ProfileAboutAppTappedEvent();

  private ProfileAboutAppTappedEvent() {
    super("profile_aboutApp_tapped", null, null, null, 14);
  }
}
