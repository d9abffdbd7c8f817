package ru.mibetec.base.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Shows an arrival time as its label in the label colour, then its time in the time colour,
 * separated by ": " or by a space.
 */
class EtaFormatter(
    @ColorInt private val labelColor: Int,
    @ColorInt private val timeColor: Int,
) {
    fun format(eta: LabeledText): CharSequence = SpannableStringBuilder().apply {
        append(eta.label, ForegroundColorSpan(labelColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(if (eta.separateWithDoubleColon) ": " else " ")
        append(eta.text, ForegroundColorSpan(timeColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
