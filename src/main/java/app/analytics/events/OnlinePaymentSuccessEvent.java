/*
 * Defines onlinePayment_successfully_completed for Firebase and PostHog. Through
 * Utils.singletonPair it also pairs PostHog with the string
 * client_onlinePayment_successfully_completed, which differs from the main name.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;
import app.util.Utils;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class OnlinePaymentSuccessEvent extends AnalyticsEvent {
  public OnlinePaymentSuccessEvent() {
    super("onlinePayment_successfully_completed",
            Utils.singletonPair(
            AnalyticsSystemType.POSTHOG,
            "client_onlinePayment_successfully_completed"
    ),
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE,
                    AnalyticsSystemType.POSTHOG}), null, 8);
  }
}
