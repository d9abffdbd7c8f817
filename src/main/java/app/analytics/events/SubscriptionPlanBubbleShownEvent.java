/*
 * Defines subscriptionPlan_bubble_shown as a single shared INSTANCE, built privately with a null
 * systems list.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class SubscriptionPlanBubbleShownEvent extends AnalyticsEvent {

  @NotNull
  public static final SubscriptionPlanBubbleShownEvent INSTANCE = new SubscriptionPlanBubbleShownEvent();

  private SubscriptionPlanBubbleShownEvent() {
    super("subscriptionPlan_bubble_shown", null, null, null, 14);
  }
}
