/*
 * Defines orderForm_phoneVerification_success with no systems list and one int parameter,
 * error_count, taken unchecked from the constructor, so zero or negative counts pass straight
 * through.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;

public final class OrderFormPhoneVerificationSuccessEvent extends AnalyticsEvent {

  public OrderFormPhoneVerificationSuccessEvent(int errorCount) {
    super("orderForm_phoneVerification_success", null, null, null, 14);
    this.errorCount = errorCount;
  }

  @AnalyticsParam("error_count")
  private final int errorCount;

    public final int getErrorCount() {
        return errorCount;
    }

}
