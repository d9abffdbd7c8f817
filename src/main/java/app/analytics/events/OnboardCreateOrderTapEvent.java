/*
 * Defines onboard_create_order_tap as a shared INSTANCE; it passes null instead of a systems list
 * and carries no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class OnboardCreateOrderTapEvent extends AnalyticsEvent {

  @NotNull
  public static final OnboardCreateOrderTapEvent INSTANCE = new OnboardCreateOrderTapEvent();

  private OnboardCreateOrderTapEvent() {
    super("onboard_create_order_tap", null, null, null, 14);
  }
}
