/*
 * Defines the Firebase event orderDetails_active_cancelPopup_shown. It carries the form type and
 * order source passed to the constructor, tagged form_type and order_source and exposed through
 * getters.
 */
package app.analytics.events;

import org.jetbrains.annotations.Nullable;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class OrderDetailsCancelPopupShownEvent extends AnalyticsEvent {
  /**
   * Both arguments may be null and are stored as given, without checks.
   */
  public OrderDetailsCancelPopupShownEvent(@Nullable String formType, @Nullable String orderSource) {
    super("orderDetails_active_cancelPopup_shown", null,
            kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
    this.formType = formType;
    this.orderSource = orderSource;
  }

  @AnalyticsParam("form_type")
  @Nullable
  private final String formType;

  @AnalyticsParam("order_source")
  @Nullable
  private final String orderSource;

  @Nullable
  public final String getFormType() {
    return formType;
  }

  @Nullable
  public final String getOrderSource() {
    return orderSource;
  }
}
