package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class LoginEvent extends AnalyticsEvent {

  @NotNull
  public static final LoginEvent INSTANCE = new LoginEvent();

  /**
   * Shared INSTANCE. The systems list names FIREBASE and GALVENOR, the same as the silent login
   * event.
   */
  private LoginEvent() {
    super(
            "login",
            null,
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{
                    AnalyticsSystemType.FIREBASE,
                    AnalyticsSystemType.GALVENOR
            }),
            null,
            10
    );
  }
}
