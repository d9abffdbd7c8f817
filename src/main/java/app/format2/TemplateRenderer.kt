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
}
