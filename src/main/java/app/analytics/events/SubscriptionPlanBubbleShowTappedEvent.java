/*
 * Defines subscriptionPlan_bubble_show_tapped as one reusable INSTANCE with a null systems list
 * and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class SubscriptionPlanBubbleShowTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final SubscriptionPlanBubbleShowTappedEvent INSTANCE = new SubscriptionPlanBubbleShowTappedEvent();

  private SubscriptionPlanBubbleShowTappedEvent() {
    super("subscriptionPlan_bubble_show_tapped", null, null, null, 14);
  }
}
