package app.analytics.events

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsParam
import ru.mibetec.model.analytics.events.AppReportEvents.ReportTrigger

/**
 * Не удалось отправить обращение
 */
class ErrorReportFailed(
    /**
     * Источник вызова формы создания заявки на обслуживание
     */
    @AnalyticsParam(value = "trigger")
    val trigger: ReportTrigger,
    /**
     * Наличие прикрепленных файлов
     */
    @AnalyticsParam(value = "has_attachments")
    val hasAttachments: Boolean
) : AnalyticsEvent(name = "error_report_failed")
