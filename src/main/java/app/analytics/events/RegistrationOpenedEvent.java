/*
 * Defines registration_opened as a single shared INSTANCE with a null systems list and no
 * parameters.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;

public final class RegistrationOpenedEvent extends AnalyticsEvent {

  @NotNull
  public static final RegistrationOpenedEvent INSTANCE = new RegistrationOpenedEvent();

  private RegistrationOpenedEvent() {
    super("registration_opened", null, null, null, 14);
  }

}
