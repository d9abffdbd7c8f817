/*
 * Defines referralProgram_bubble_show_tapped as one reusable INSTANCE with a null systems list and
 * no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ReferralProgramBubbleShowTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ReferralProgramBubbleShowTappedEvent INSTANCE = new ReferralProgramBubbleShowTappedEvent();

  private ReferralProgramBubbleShowTappedEvent() {
    super("referralProgram_bubble_show_tapped", null, null, null, 14);
  }
}
