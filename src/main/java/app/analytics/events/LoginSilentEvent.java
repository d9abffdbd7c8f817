package app.analytics.events;

import org.jetbrains.annotations.NotNull;

import app.analytics2.AnalyticsEvent;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class LoginSilentEvent extends AnalyticsEvent {

  @NotNull
  public static final LoginSilentEvent INSTANCE = new LoginSilentEvent();

  /**
   * Same systems as LoginEvent, FIREBASE and GALVENOR. Only the name login_silent tells the two
   * apart.
   */
  private LoginSilentEvent() {
    super(
            "login_silent",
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
