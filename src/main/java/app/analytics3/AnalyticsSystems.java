package app.analytics3;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.mibetec.model.analytics.base.AnalyticsSystemType;

public abstract class AnalyticsSystems {
    public static final List ANALYTICS_SYSTEMS;

    static {
        // The order is fixed as FIREBASE, POSTHOG, GALVENOR, and the list is built once when the
        // class loads.
        ANALYTICS_SYSTEMS = CollectionsKt.listOf
                (new AnalyticsSystemType[]{AnalyticsSystemType.FIREBASE,
                        AnalyticsSystemType.POSTHOG,
                        AnalyticsSystemType.GALVENOR});
    }
}
