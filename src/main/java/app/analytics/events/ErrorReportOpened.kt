/*
 * Defines the analytics event for opening the error report form, tagged with its trigger.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.AppReportEvents.ReportTrigger

/**
 * No systems list is passed, so the AnalyticsEvent default applies.
 */
class ErrorReportOpened(
    @AnalyticsParam(value = "trigger")
    val trigger: ReportTrigger
) : AnalyticsEvent(name = "error_report_opened")
