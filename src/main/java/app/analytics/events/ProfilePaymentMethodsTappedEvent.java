/*
 * Defines profile_paymentMethods_tapped as one shared INSTANCE; the private constructor passes
 * null for the systems list and no parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class ProfilePaymentMethodsTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final ProfilePaymentMethodsTappedEvent INSTANCE = new ProfilePaymentMethodsTappedEvent();

  private ProfilePaymentMethodsTappedEvent() {
    super("profile_paymentMethods_tapped", null, null, null, 14);
  }
}
