/*
 * Lists each analytics backend an analytics system can report as its type.
 */
package ru.mibetec.model.analytics.systems

enum class AnalyticsSystemType {
    ADJUST,
    DRY_RUN,
    FIREBASE,
    CHAT,
    MIBETEC,
    POSTHOG
}
