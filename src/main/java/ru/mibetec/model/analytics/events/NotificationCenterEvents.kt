package ru.mibetec.model.analytics.events

class NotificationCenterEvents {

/**
 * Exactly two cases, so an exhaustive when needs no else branch.
 */
enum class DismissType {
    BUTTON, // via button
    DRAG // via drag
}

/**
 * Only two sources; adding one breaks exhaustive when expressions over it.
 */
enum class Trigger {
    PUSH, // from push opening
    USER // by user action
}
}
