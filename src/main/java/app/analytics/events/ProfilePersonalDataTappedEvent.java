/*
 * Defines profile_personalData_tapped as a single shared INSTANCE built privately, with a null
 * systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfilePersonalDataTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfilePersonalDataTappedEvent INSTANCE = new ProfilePersonalDataTappedEvent();

  private ProfilePersonalDataTappedEvent() {
    super("profile_personalData_tapped", null, null, null, 14);
  }
}
