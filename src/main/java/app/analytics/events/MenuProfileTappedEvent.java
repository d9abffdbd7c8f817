/*
 * Defines menu_profile_tapped as one shared INSTANCE; the constructor is private so callers reuse
 * it, and only Firebase appears in its systems list.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class MenuProfileTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final MenuProfileTappedEvent INSTANCE = new MenuProfileTappedEvent();

  private MenuProfileTappedEvent() {
    super("menu_profile_tapped", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
  }
}
