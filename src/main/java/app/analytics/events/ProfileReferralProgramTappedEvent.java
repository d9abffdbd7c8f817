/*
 * Defines profile_referralProgram_tapped as one shared INSTANCE; its private constructor passes
 * null for the systems list and adds nothing else.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileReferralProgramTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileReferralProgramTappedEvent INSTANCE = new ProfileReferralProgramTappedEvent();

  private ProfileReferralProgramTappedEvent() {
    super("profile_referralProgram_tapped", null, null, null, 14);
  }
}
