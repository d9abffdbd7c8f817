/*
 * Defines subscriptionPlan_bubble_close_tapped as a single shared INSTANCE whose private
 * constructor passes null for the systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class SubscriptionPlanBubbleCloseTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final SubscriptionPlanBubbleCloseTappedEvent INSTANCE = new SubscriptionPlanBubbleCloseTappedEvent();

  private SubscriptionPlanBubbleCloseTappedEvent() {
    super("subscriptionPlan_bubble_close_tapped", null, null, null, 14);
  }
}
