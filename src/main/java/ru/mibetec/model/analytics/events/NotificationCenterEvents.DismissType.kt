package ru.mibetec.model.analytics.events

/**
 * Exactly two cases, so an exhaustive when needs no else branch.
 */
enum class `NotificationCenterEvents$DismissType` {
    BUTTON, // via button
    DRAG // via drag
}
