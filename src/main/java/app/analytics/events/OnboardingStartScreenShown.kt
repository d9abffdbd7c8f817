package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.events.OnboardingEvents.FlowType

/**
 * Показан стартовый экран онбординга
 */
class OnboardingStartScreenShown(
    @AnalyticsParam(value = "onboarding_type")
    val flowType: FlowType
) : AnalyticsEvent(
    "onboarding_startScreen_shown",
    // Отдельное имя события для PostHog
    mapOf(AnalyticsSystemType.POSTHOG to "client_onboarding_startScreen_shown"),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.POSTHOG
    )
)
