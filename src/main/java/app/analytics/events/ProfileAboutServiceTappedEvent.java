/*
 * Defines profile_aboutService_tapped as one shared INSTANCE, built privately with a null systems
 * list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileAboutServiceTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileAboutServiceTappedEvent INSTANCE = new ProfileAboutServiceTappedEvent();

  private ProfileAboutServiceTappedEvent() {
    super("profile_aboutService_tapped", null, null, null, 14);
  }
}
