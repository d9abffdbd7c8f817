package app.format2

import android.text.SpannableStringBuilder
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.utils.EmptyMarker

/** Turns a server text template into the text to show, its {key} placeholders filled in. */
interface TemplateRenderer {

    fun formatTemplate(
        template: ApiTemplate,
        format: DateFormatter.Format,
        intervalFormat: DateFormatter.IntervalFormat,
        emptyMarker: EmptyMarker?,
    ): SpannableStringBuilder

    /** The template with its dates as "d MMMM" and full intervals, the form the screens that pass only a template show. */
    fun render(template: ApiTemplate): SpannableStringBuilder =
        formatTemplate(template, DateFormatter.Format.DATE_SMART, DateFormatter.IntervalFormat.FULL, null)
}
