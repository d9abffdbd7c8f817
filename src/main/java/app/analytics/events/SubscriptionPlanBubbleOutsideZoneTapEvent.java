/*
 * Defines subscriptionPlan_bubbleOutsideZone_tap as a single shared INSTANCE; the name ends in
 * tap, not tapped as in the referral counterpart.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class SubscriptionPlanBubbleOutsideZoneTapEvent extends AnalyticsEvent {

  @NotNull
  public static final SubscriptionPlanBubbleOutsideZoneTapEvent INSTANCE = new SubscriptionPlanBubbleOutsideZoneTapEvent();

  private SubscriptionPlanBubbleOutsideZoneTapEvent() {
    super("subscriptionPlan_bubbleOutsideZone_tap", null, null, null, 14);
  }
}
