/*
 * Defines rating_sent as a shared INSTANCE listing Firebase and CHAT. Besides registration, it is
 * the only event here that includes CHAT.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class RatingSentEvent extends AnalyticsEvent {

  @NotNull
  public static final RatingSentEvent INSTANCE = new RatingSentEvent();

  private RatingSentEvent() {
    super(
            "rating_sent",
            null,
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{
                    AnalyticsSystemType.FIREBASE,
                    AnalyticsSystemType.CHAT
            }),
            null,
            10
    );
  }
}
