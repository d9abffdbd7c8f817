/*
 * Defines referralProgram_bubble_shown as a single shared INSTANCE, created privately with a null
 * systems list.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ReferralProgramBubbleShownEvent extends AnalyticsEvent {

  @NotNull
  public static final ReferralProgramBubbleShownEvent INSTANCE = new ReferralProgramBubbleShownEvent();

  private ReferralProgramBubbleShownEvent() {
    super("referralProgram_bubble_shown", null, null, null, 14);
  }
}
