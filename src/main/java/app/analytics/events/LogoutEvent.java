/*
 * Defines the logout event as one shared INSTANCE, built by a private constructor, with Firebase
 * as its only listed system.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class LogoutEvent extends AnalyticsEvent {

  @NotNull
  public static final LogoutEvent INSTANCE = new LogoutEvent();

  private LogoutEvent() {
    super("logout", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
  }
}
