/*
 * Defines menu_newOrder_tapped as one reusable INSTANCE behind a private constructor, listing
 * Firebase alone; note the camel-case newOrder inside the name.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class MenuNewOrderTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final MenuNewOrderTappedEvent INSTANCE = new MenuNewOrderTappedEvent();

  private MenuNewOrderTappedEvent() {
    super("menu_newOrder_tapped", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
  }
}
