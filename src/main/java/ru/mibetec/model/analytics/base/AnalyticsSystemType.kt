/*
 * Names each analytics system type as a bare constant that carries no data.
 */
package ru.mibetec.model.analytics.base

enum class AnalyticsSystemType {
    APPS_FLYER,
    CARROT_QUEST,
    DRY_RUN,
    FIREBASE,
    CHAT,
    MIBETEC,
    GALVENOR,
    POSTHOG
}
