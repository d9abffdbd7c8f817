/*
 * Defines subscriptionPlan_bubble_later_tapped as one shared INSTANCE, created privately with a
 * null systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class SubscriptionPlanBubbleLaterTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final SubscriptionPlanBubbleLaterTappedEvent INSTANCE = new SubscriptionPlanBubbleLaterTappedEvent();

  private SubscriptionPlanBubbleLaterTappedEvent() {
    super("subscriptionPlan_bubble_later_tapped", null, null, null, 14);
  }
}
