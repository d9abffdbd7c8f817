/*
 * Renders an ApiTemplate into a SpannableStringBuilder by replacing each {key} placeholder with
 * the matching parameter, formatted by its value type. formatTemplate walks the template left to
 * right with PARAM_REGEX. Literal text between placeholders goes through the bootstrap's
 * normalizeWhitespace, while values are appended without it. Money goes through the money
 * formatter. Date values need the date formatter to be a LocalizedDateFormatter, whose time
 * formatter, time zone provider and context build intervals. A placeholder without a resolved
 * value keeps its raw text.
 */
package app.format2

import android.text.SpannableStringBuilder
import com.zenberel.delivery.client.R
import ru.mibetec.base.formatter.date.DateFormatter
import app.format.LocalizedDateFormatter
import app.startup.AppBootstrap
import money.format.MoneyFormatter
import ru.mibetec.base.utils.EtaStringTransformer
import java.util.Locale
import org.joda.time.Days
import ru.mibetec.base.formatter.date.DateFormatter.Format as DateFormatterFormat
import ru.mibetec.base.formatter.date.DateFormatter.IntervalFormat
import ru.mibetec.base.formatter.date.TimeFormatter.Format as TimeFormatterFormat
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.templates.local.ApiTemplateParam
import ru.mibetec.base.utils.EmptyMarker

class TemplateFormatter(
    private val currencyFormatUtils: MoneyFormatter,
    private val dateFormatterContract: DateFormatter,
    private val htmlFormatterContract: AppBootstrap
) : TemplateRenderer
{
    companion object {
        /**
         * Matches a brace-wrapped key of ASCII letters, digits or underscores, such as {order_id},
         * and group 1 holds the key without braces. Text like {a-b} is not a placeholder and stays
         * in the literal text.
         */
        private val PARAM_REGEX = "\\{([A-Za-z\\d_]+)\\}".toRegex()
    }

    override fun formatTemplate(
        template: ApiTemplate,
        format: DateFormatterFormat,
        intervalFormat: IntervalFormat,
        emptyMarker: EmptyMarker?
    ): SpannableStringBuilder
    {
        val templateString = template.template
        val builder = SpannableStringBuilder()
        // Marks the start of the text not yet copied. Each pass moves it past one placeholder, or
        // to the end when no placeholder is left.
        var index = 0
        while (true) {
            val match = PARAM_REGEX.find(templateString, startIndex = index)
            if (match != null) {
                val start = match.range.first
                val end = match.range.last + 1
                val paramKey = match.groupValues[1] // keys in braces

                // Replace match with param string value
                val param = template.keyValues.firstOrNull { it.key == paramKey }
                // If the key is missing or its value is null, the result stays null and falls
                // through to match.value below. When keys repeat, the first entry wins.
                val paramValue = param?.value?.let {
                    val value = when (it) {
                        is ApiTemplateParam.Value.Text -> {
                            it.string
                        }
                        is ApiTemplateParam.Value.Number -> {
                            it.number.toPlainString()
                        }
                        is ApiTemplateParam.Value.Money -> {
                            currencyFormatUtils.formatAmount(it.money)
                        }
                        is ApiTemplateParam.Value.DateTimePrecise -> {
                            (dateFormatterContract as LocalizedDateFormatter).formatDateTime(
                                format, it.dateTime
                            )
                        }
                        is ApiTemplateParam.Value.DateTimeInterval -> {
                            val formatter = dateFormatterContract as LocalizedDateFormatter
                            val timeZoneProvider = formatter.timeZoneProvider
                            val timeFormatter = formatter.timeFormatter
                            val context = formatter.context
                            // Both ends are moved into the provider's selected time zone, so the
                            // day comparison below uses that zone's local dates.
                            val from = it.from?.withZone(timeZoneProvider.selectedTimeZone())
                            val to = it.to?.withZone(timeZoneProvider.selectedTimeZone())
                            // With no ends the result is an empty string. The next branch takes
                            // two ends on different local dates; for example, 23:30 to 00:15 the
                            // next day counts even though under an hour apart. A single end, or
                            // two ends on the same date, goes to the last branch.
                            if (from == null && to == null) {
                                ""
                            } else if (from != null && to != null &&
                                Math.abs(Days.daysBetween(from.toLocalDate(), to.toLocalDate()).days) > 0
                            ) {
                                // Interval spanning several days: time and date for both ends
                                context.getString(
                                    R.string.date_time_interval,
                                    timeFormatter.formatDateTime(TimeFormatterFormat.SHORT, from, null),
                                    formatter.formatDateTime(DateFormatterFormat.DATE_SMART, from),
                                    timeFormatter.formatDateTime(TimeFormatterFormat.SHORT, to, null),
                                    formatter.formatDateTime(DateFormatterFormat.DATE_SMART, to)
                                )
                            } else {
                                val intervalBuilder = StringBuilder()
                                // With FULL, one date and a space go in front, taken from from or,
                                // when from is missing, from to. For a same-day pair that one date
                                // covers both times, whereas SHORT writes times only.
                                if (intervalFormat == IntervalFormat.FULL) {
                                    val datePart = if (from != null) {
                                        formatter.formatDateTime(DateFormatterFormat.DATE_SMART, from)
                                    } else {
                                        // to is non-null here because from is null and the
                                        // both-null case was handled earlier.
                                        formatter.formatDateTime(DateFormatterFormat.DATE_SMART, to!!)
                                    }
                                    intervalBuilder.append(datePart)
                                    intervalBuilder.append(" ")
                                }
                                // An open-ended interval uses time_from or time_to with one time,
                                // and a same-day pair uses a two-time resource.
                                if (from != null && to == null) {
                                    intervalBuilder.append(
                                        context.getString(
                                            R.string.time_from,
                                            timeFormatter.formatDateTime(TimeFormatterFormat.SHORT, from, null)
                                        )
                                    )
                                } else if (from == null && to != null) {
                                    intervalBuilder.append(
                                        context.getString(
                                            R.string.time_to,
                                            timeFormatter.formatDateTime(TimeFormatterFormat.SHORT, to, null)
                                        )
                                    )
                                } else {
                                    // Reached only when both ends are set on the same local date,
                                    // which is what makes the !! below hold.
                                    val resId = when (intervalFormat) {
                                        IntervalFormat.FULL -> R.string.time_interval_full
                                        IntervalFormat.SHORT -> R.string.time_interval_short
                                    }
                                    intervalBuilder.append(
                                        context.getString(
                                            resId,
                                            timeFormatter.formatDateTime(TimeFormatterFormat.SHORT, from!!, null),
                                            timeFormatter.formatDateTime(TimeFormatterFormat.SHORT, to!!, null)
                                        )
                                    )
                                }
                                intervalBuilder.toString()
                            }
                        }
                    }
                    // Lowercase values that don't start the template
                    if (start != 0) {
                        // Locale.ROOT keeps the result independent of the device language. For
                        // example, Text values Ready and North in "{status} in {zone}" render as
                        // "Ready in north".
                        value?.lowercase(Locale.ROOT)
                    } else {
                        value
                    }
                }?.let {
                    // Runs after lowercasing and only on resolved values, never on the raw
                    // placeholder fallback. A non-null emptyMarker must be an EtaStringTransformer.
                    if (emptyMarker != null) {
                        (emptyMarker as EtaStringTransformer).transform(it)
                    } else {
                        it
                    }
                } ?: match.value


                // Append part without it and param string value
                if (index != start) {
                    // Skipped when placeholders touch, as in {a}{b}, so no empty slice is
                    // normalized.
                    val preMatchSubstring = templateString.substring(index, endIndex = start)
                    val preMatchSubstringClean = htmlFormatterContract.normalizeWhitespace(
                        preMatchSubstring
                    )
                    builder.append(preMatchSubstringClean)
                }
                builder.append(paramValue)

                // The search continues in the unchanged template string, so inserted values are
                // never scanned for placeholders.
                index = end
            } else {
                // No placeholder remains, so the rest of the template, possibly empty, is
                // normalized and appended.
                val lastSubstring = templateString.substring(index)
                val lastSubstringClean = htmlFormatterContract.normalizeWhitespace(lastSubstring)
                builder.append(lastSubstringClean)
                index = templateString.length
            }
            when {
                // Returns once index reaches the end, either after the tail or when a placeholder
                // closes the template. An empty template appends an empty tail and returns on the
                // first pass.
                index >= templateString.length -> {
                    return builder
                }
            }
        }
    }

}
