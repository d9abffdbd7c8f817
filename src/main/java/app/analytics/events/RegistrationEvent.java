/*
 * Defines registration as a shared INSTANCE listing three systems: Firebase, CHAT and APPS_FLYER.
 * It is the only event here that names APPS_FLYER.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class RegistrationEvent extends AnalyticsEvent {

  @NotNull
  public static final RegistrationEvent INSTANCE = new RegistrationEvent();

  private RegistrationEvent() {
    super(
            "registration",
            null,
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{
                    AnalyticsSystemType.FIREBASE,
                    AnalyticsSystemType.CHAT,
                    AnalyticsSystemType.APPS_FLYER
            }),
            null,
            10
    );
  }
}
