package ru.mibetec.model.analytics.events

enum class `AppReportEvents$ReportTrigger` {
    /**
     * PROFILE is the only trigger; a new one breaks exhaustive when expressions.
     */
    PROFILE, // с экрана Профиль
}
