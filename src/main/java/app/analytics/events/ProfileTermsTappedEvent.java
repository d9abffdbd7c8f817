/*
 * Defines profile_terms_tapped as one shared INSTANCE with a null systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileTermsTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileTermsTappedEvent INSTANCE = new ProfileTermsTappedEvent();

  private ProfileTermsTappedEvent() {
    super("profile_terms_tapped", null, null, null, 14);
  }
}
