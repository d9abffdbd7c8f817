package ru.mibetec.model.analytics.events

/**
 * Only two sources; adding one breaks exhaustive when expressions over it.
 */
enum class `NotificationCenterEvents$Trigger` {
    PUSH, // from push opening
    USER // by user action
}
