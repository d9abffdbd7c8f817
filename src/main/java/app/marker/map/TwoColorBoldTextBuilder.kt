/*
 * Builds a coloured "label text" string through buildColoredLabel, then makes part of it bold with
 * one StyleSpan chosen by BoldMode. The span bounds come from the label and text lengths plus one
 * character between them.
 */
package app.marker.map

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import calendar.weekday.DayOfWeekAdjuster
import ru.mibetec.base.utils.LabeledText

class TwoColorBoldTextBuilder(
    private val twoColorTextBuilder: DayOfWeekAdjuster
) {
    /** Which part of "label text" is bold: none, the label, the text, or both. */
    enum class BoldMode { NONE, FIRST, SECOND, WHOLE }

    fun buildSpannable(
        labeledText: LabeledText,
        boldMode: BoldMode
    ): SpannableStringBuilder {
        val spannableString = twoColorTextBuilder.buildColoredLabel(
            firstColorPhrase = labeledText.label,
            secondColorPhrase = labeledText.text,
            withColon = labeledText.separateWithDoubleColon
        )
        if (boldMode != BoldMode.NONE) {
            // With EXCLUSIVE_INCLUSIVE, text later inserted at the span's end becomes bold too,
            // but text inserted at its start does not.
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                if (boldMode == BoldMode.FIRST || boldMode == BoldMode.WHOLE) {
                    0
                } else {
                    // Второй span или целиком второй
                    labeledText.label.length + 1
                },
                if (boldMode == BoldMode.FIRST) {
                    // Example with label "Time" (4) and text "10:00" (5): FIRST spans 0..5, SECOND
                    // 5..10, WHOLE 0..10, with the separator counted in the label.
                    labeledText.label.length + 1
                } else {
                    // Второй span или целиком второй
                    labeledText.label.length + 1 +
                            labeledText.text.length
                },
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }
}
