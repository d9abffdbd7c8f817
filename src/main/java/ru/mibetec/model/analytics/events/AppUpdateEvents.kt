/*
 * Holds PopupType, which tells mandatory from suggested app update popups.
 */
package ru.mibetec.model.analytics.events

class AppUpdateEvents {

enum class PopupType {
    MANDATORY,
    SUGGESTED
}
}
