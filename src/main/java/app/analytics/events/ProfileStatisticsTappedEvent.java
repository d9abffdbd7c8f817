/*
 * Defines profile_statistics_tapped as one shared INSTANCE, built through a private constructor
 * with a null systems list.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileStatisticsTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileStatisticsTappedEvent INSTANCE = new ProfileStatisticsTappedEvent();

  private ProfileStatisticsTappedEvent() {
    super("profile_statistics_tapped", null, null, null, 14);
  }
}
