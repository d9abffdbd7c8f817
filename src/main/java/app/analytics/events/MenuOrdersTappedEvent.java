/*
 * Defines menu_orders_tapped as a single shared INSTANCE created through a private constructor,
 * with Firebase as the only analytics system it lists.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class MenuOrdersTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final MenuOrdersTappedEvent INSTANCE = new MenuOrdersTappedEvent();

  private MenuOrdersTappedEvent() {
    super("menu_orders_tapped", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
  }
}
