/*
 * Defines referralProgram_bubble_later_tapped as one shared INSTANCE, built privately with a null
 * systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ReferralProgramBubbleLaterTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ReferralProgramBubbleLaterTappedEvent INSTANCE = new ReferralProgramBubbleLaterTappedEvent();

  private ReferralProgramBubbleLaterTappedEvent() {
    super("referralProgram_bubble_later_tapped", null, null, null, 14);
  }
}
