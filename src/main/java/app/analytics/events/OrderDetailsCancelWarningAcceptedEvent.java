/*
 * Defines the Firebase event orderDetails_cancelWarning_accept_tapped. It records four values
 * passed to its constructor, each tagged by AnalyticsParam with its own key and exposed through a
 * matching getter.
 */
package app.analytics.events;

import org.jetbrains.annotations.Nullable;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class OrderDetailsCancelWarningAcceptedEvent extends AnalyticsEvent {
  /**
   * The three strings may be null and are stored unchecked; penalty is a primitive boolean, so it
   * always holds true or false.
   */
  public OrderDetailsCancelWarningAcceptedEvent(
          @Nullable String formType,
          @Nullable String orderSource,
          boolean penalty,
          @Nullable String warningCode
  ) {
    super("orderDetails_cancelWarning_accept_tapped", null,
            kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
    this.formType = formType;
    this.orderSource = orderSource;
    this.penalty = penalty;
    this.warningCode = warningCode;
  }

  @AnalyticsParam("form_type")
  @Nullable
  private final String formType;

  @AnalyticsParam("order_source")
  @Nullable
  private final String orderSource;

  @AnalyticsParam("penalty")
  private final boolean penalty;

  /**
   * Tagged warning_code; holds whatever code the caller passed, including null.
   */
  @AnalyticsParam("warning_code")
  @Nullable
  private final String warningCode;

  @Nullable
  public final String getFormType() {
    return formType;
  }

  @Nullable
  public final String getOrderSource() {
    return orderSource;
  }

  public final boolean getPenalty() {
    return penalty;
  }

  @Nullable
  public final String getWarningCode() {
    return warningCode;
  }
}
