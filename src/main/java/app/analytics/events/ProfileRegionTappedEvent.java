/*
 * Defines profile_region_tapped as a single reusable INSTANCE with a null systems list and no
 * parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileRegionTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileRegionTappedEvent INSTANCE = new ProfileRegionTappedEvent();

  private ProfileRegionTappedEvent() {
    super("profile_region_tapped", null, null, null, 14);
  }
}
