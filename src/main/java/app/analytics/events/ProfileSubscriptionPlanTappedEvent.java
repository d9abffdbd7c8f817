/*
 * Defines profile_subscriptionPlan_tapped as a single shared INSTANCE; the private constructor
 * passes null for the systems list and adds no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfileSubscriptionPlanTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfileSubscriptionPlanTappedEvent INSTANCE = new ProfileSubscriptionPlanTappedEvent();

  private ProfileSubscriptionPlanTappedEvent() {
    super("profile_subscriptionPlan_tapped", null, null, null, 14);
  }
}
