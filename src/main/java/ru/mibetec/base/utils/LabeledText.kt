/*
 * Holds a label, its text and a separator flag, reused under two aliases.
 */
package ru.mibetec.base.utils

@Suppress("UNCHECKED_CAST")
data class LabeledText(
    val label: CharSequence,
    val text: CharSequence,
    val separateWithDoubleColon: Boolean,
)

typealias EstimatedTime = LabeledText

typealias TwoColorText = LabeledText
