/*
 * Defines the client_app_launched event for Firebase, Galvenor and PostHog. It carries one value,
 * whether this launch is the first one, fixed at construction and read back through
 * getIsFirstLaunch.
 */
package app.analytics.events;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsParam;
import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public final class AppLaunchedEvent extends AnalyticsEvent {
  /**
   * Lists FIREBASE, GALVENOR and POSTHOG. The caller supplies the first-launch flag.
   */
  public AppLaunchedEvent(boolean isFirstLaunch) {
    super("client_app_launched", null,
            kotlin.collections.CollectionsKt.listOf(new AnalyticsSystemType[]{
                    AnalyticsSystemType.FIREBASE,
                    AnalyticsSystemType.GALVENOR,
                    AnalyticsSystemType.POSTHOG
            }), null, 10);
    this.isFirstLaunch = isFirstLaunch;
  }

  /**
   * Tagged with the key is_first_launch.
   */
  @AnalyticsParam("is_first_launch")
  private final boolean isFirstLaunch;

  public final boolean getIsFirstLaunch() {
    return this.isFirstLaunch;
  }
}
