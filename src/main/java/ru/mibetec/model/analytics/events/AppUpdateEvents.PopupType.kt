package ru.mibetec.model.analytics.events

/**
 * Exactly two kinds, so a when over this type needs no else.
 */
enum class `AppUpdateEvents$PopupType` {
    MANDATORY,
    SUGGESTED
}
