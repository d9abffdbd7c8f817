/*
 * Defines orderForm_paymentTypeSelection_opened for Firebase and PostHog. Utils.singletonPair
 * pairs PostHog with the differing string client_orderForm_paymentMethodSelectionPopup_opened. The
 * event carries two payment types given at construction, each tagged by AnalyticsParam and read
 * back through its getter.
 */
package app.analytics.events;

import org.jetbrains.annotations.Nullable;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import app.util.Utils;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;
import ru.mibetec.model.analytics.events.OrderFormEvents;

public final class OrderFormPaymentTypeSelectionOpenedEvent extends AnalyticsEvent {
  /**
   * Either payment type may be null; both are stored exactly as passed, with no check that they
   * differ.
   */
  public OrderFormPaymentTypeSelectionOpenedEvent(
          @Nullable OrderFormEvents.PaymentType selectedPaymentMethodBeforeOpening,
          @Nullable OrderFormEvents.PaymentType defaultPaymentMethod
  ) {
    super("orderForm_paymentTypeSelection_opened",
            Utils.singletonPair(
            AnalyticsSystemType.POSTHOG,
            "client_orderForm_paymentMethodSelectionPopup_opened"
    ),
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE,
                    AnalyticsSystemType.POSTHOG}), null, 8);
    this.selectedPaymentMethodBeforeOpening = selectedPaymentMethodBeforeOpening;
    this.defaultPaymentMethod = defaultPaymentMethod;
  }
    /**
     * Tagged selected_payment_method_before_opening; it is independent of the default below, so
     * the two may hold the same or different types.
     */
    @AnalyticsParam("selected_payment_method_before_opening")
    @Nullable
    private final OrderFormEvents.PaymentType selectedPaymentMethodBeforeOpening;

    /**
     * Tagged default_payment_method; nullable like the field above.
     */
    @AnalyticsParam("default_payment_method")
    @Nullable
    private final OrderFormEvents.PaymentType defaultPaymentMethod;

    @Nullable
    public final OrderFormEvents.PaymentType getSelectedPaymentMethodBeforeOpening() {
        return this.selectedPaymentMethodBeforeOpening;
    }

    @Nullable
    public final OrderFormEvents.PaymentType getDefaultPaymentMethod() {
        return this.defaultPaymentMethod;
    }

}
