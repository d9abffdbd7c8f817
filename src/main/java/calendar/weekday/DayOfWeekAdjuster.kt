/*
 * Implements a threetenbp TemporalAdjuster that moves a date to a target weekday, using DayOfWeek
 * numbering from 1 (Monday) to 7 (Sunday). The same two int fields are also read as bit flags by
 * isValidName and hasFlagEight and as span colors by buildColoredLabel. Their meaning therefore
 * depends on which method is called.
 */
package calendar.weekday

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.ChronoUnit
import org.threeten.bp.temporal.Temporal
import org.threeten.bp.temporal.TemporalAdjuster
import ru.mibetec.base.utils.LabeledText

class DayOfWeekAdjuster(
    @JvmField var direction: Int, @JvmField var weekday: Int,
) : TemporalAdjuster {

    constructor(dayOfWeek: DayOfWeek, direction: Int) : this(direction, dayOfWeek.value)

    constructor() : this(0, 0)

    fun isValidName(name: String?): Boolean {
        // When bit 4 is clear, every name passes. When it is set, the name must be non-null,
        // non-blank and not "osmdroid".
        return if ((weekday and 4) == 0) true else name != null && name.trim { it <= ' ' }.isNotEmpty() && name != "osmdroid"
    }

    // Even directions move forward, odd ones backward; below 2 a matching day is kept as is.
    override fun adjustInto(temporal: Temporal): Temporal {
        val target = weekday
        val mode = direction
        val current = temporal[ChronoField.DAY_OF_WEEK]
        // Example moving forward: from Wednesday (3) to Monday (1) with mode 0, the difference is
        // 2, so 7-2=5 days later. With mode 2 on Monday itself, the difference is 0, so the date
        // moves 7 days ahead. Moving back from Wednesday to Friday (5) with mode 1 gives 7-2=5
        // days earlier.
        if (current == target && mode < 2) {
            return temporal
        } else if ((mode and 1) == 0) {
            var daysForward = current - target
            if (daysForward >= 0) {
                daysForward = 7 - daysForward
            } else {
                daysForward = -daysForward
            }

            return temporal.plus(daysForward.toLong(), ChronoUnit.DAYS)
        } else {
            var daysBack = target - current
            if (daysBack >= 0) {
                daysBack = 7 - daysBack
            } else {
                daysBack = -daysBack
            }

            return temporal.minus(daysBack.toLong(), ChronoUnit.DAYS)
        }
    }

    fun buildColoredLabel(
        firstColorPhrase: CharSequence,
        secondColorPhrase: CharSequence,
        withColon: Boolean,
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(firstColorPhrase)
        if (withColon) {
            builder.append(":")
        }

        builder.append(" ")
        builder.append(secondColorPhrase)
        // The weekday color covers the whole text. The direction color covers the first phrase
        // plus the character after it, which is the colon or else the space.
        builder.setSpan(ForegroundColorSpan(weekday), 0, builder.length, 34)
        builder.setSpan(ForegroundColorSpan(direction), 0, firstColorPhrase.length + 1, 34)
        return builder
    }

    fun buildColoredText(labeledText: LabeledText): SpannableStringBuilder {
        val label = labeledText.label
        val text = labeledText.text
        return buildColoredLabel(label, text, labeledText.separateWithDoubleColon)
    }

    /**
     * Only bit 8 of weekday is tested; direction plays no part.
     */
    fun hasFlagEight(): Boolean {
        return (weekday and 8) != 0
    }
}
