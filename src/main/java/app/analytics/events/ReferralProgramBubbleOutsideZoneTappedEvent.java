/*
 * Defines referralProgram_bubbleOutsideZone_tapped as a single shared INSTANCE; note that
 * bubbleOutsideZone is joined in the name, unlike the bubble_ names beside it.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ReferralProgramBubbleOutsideZoneTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ReferralProgramBubbleOutsideZoneTappedEvent INSTANCE = new ReferralProgramBubbleOutsideZoneTappedEvent();

  private ReferralProgramBubbleOutsideZoneTappedEvent() {
    super("referralProgram_bubbleOutsideZone_tapped", null, null, null, 14);
  }
}
