package ru.mibetec.model.analytics.events

class AppReportEvents {

enum class ReportTrigger {
    /**
     * PROFILE is the only trigger; a new one breaks exhaustive when expressions.
     */
    PROFILE, // с экрана Профиль
}
}
