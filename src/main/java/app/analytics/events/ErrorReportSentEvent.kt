/*
 * Analytics event for a sent error report, recording its trigger and whether attachments went with
 * it.
 */
package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.AppReportEvents

class ErrorReportSentEvent(
    @AnalyticsParam("trigger")
    val trigger: AppReportEvents.ReportTrigger,
    @AnalyticsParam("has_attachments")
    val hasAttachments: Boolean,
) : AnalyticsEvent("error_report_sent")
