/*
 * Defines registration_name_success, carrying error_count, and gives it value semantics. equals,
 * hashCode, toString, component1 and copy all work from errorCount alone, so two instances with
 * the same count are interchangeable.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

public final class RegistrationNameSuccessEvent extends AnalyticsEvent {

  public RegistrationNameSuccessEvent(int errorCount) {
    super("registration_name_success", null, null, null, 14);
    this.errorCount = errorCount;
  }

  @AnalyticsParam("error_count")
  private final int errorCount;

  // Bit 0 of mask set: keep the event's own errorCount instead of the given one.
  public static RegistrationNameSuccessEvent copy$default(RegistrationNameSuccessEvent event, int errorCount,
          int mask, Object marker) {
    // For example, copy$default(e, 5, 1, null) returns a new event with e's own count, while mask
    // 0 gives one with count 5; marker is not read.
    return event.copy((mask & 1) != 0 ? event.errorCount : errorCount);
  }

  /**
   * Compares only errorCount, matching hashCode, so any two instances with equal counts are equal
   * and hash alike.
   */
  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RegistrationNameSuccessEvent)) {
      return false;
    }
    RegistrationNameSuccessEvent event = (RegistrationNameSuccessEvent) other;
    return errorCount == event.errorCount;
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(errorCount);
  }

  public final int component1() {
    return errorCount;
  }

  @NotNull
  public final RegistrationNameSuccessEvent copy(int errorCount) {
    return new RegistrationNameSuccessEvent(errorCount);
  }

  public final int getErrorCount() {
    return errorCount;
  }

  @Override
  @NotNull
  public String toString() {
    // The text drops the Event suffix of the class name, for example
    // RegistrationNameSuccess(errorCount=2).
    return "RegistrationNameSuccess(errorCount=" + errorCount + ")";
  }
}
