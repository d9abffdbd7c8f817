/*
 * Defines menu_chat_tapped as a single shared INSTANCE; the private constructor stops callers
 * making more, and Firebase is its only listed system.
 */
package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class MenuChatTappedEvent extends AnalyticsEvent {

  @NotNull
  public static final MenuChatTappedEvent INSTANCE = new MenuChatTappedEvent();

  private MenuChatTappedEvent() {
    super("menu_chat_tapped", null, kotlin.collections.CollectionsKt.listOf(AnalyticsSystemType.FIREBASE), null, 10);
  }
}
