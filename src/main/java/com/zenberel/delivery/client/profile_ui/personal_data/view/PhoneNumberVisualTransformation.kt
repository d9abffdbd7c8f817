/*
 * Formats a phone number for display in a Compose text field and keeps the cursor in step between
 * the raw and formatted text. filter asks PhoneFormat to format the typed text, and
 * buildOffsetMapping then pairs each raw character with its place in the result. Both directions
 * are stored as index lists in a Transformation2. When formatting returns null, the text is shown
 * unchanged with an identity mapping.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import phone.PhoneFormat

class PhoneNumberVisualTransformation(
    val phoneFormatUtils: PhoneFormat,
) : VisualTransformation {

    override fun filter(annotatedString: AnnotatedString): TransformedText {
        with(annotatedString.text) {
            // A null from formatInput skips the mapping and falls through to the unformatted,
            // identity-mapped result below.
            return phoneFormatUtils.formatInput(this)?.let { formattedText ->
                val mapping = buildOffsetMapping(
                    originalString = this,
                    transformedString = formattedText,
                )

                return TransformedText(
                    text = AnnotatedString(mapping.formatted),
                    offsetMapping = object : OffsetMapping {
                        // The list holds one entry per raw character plus one for the end, so
                        // every cursor position from 0 to the raw length has an entry.
                        override fun originalToTransformed(offset: Int): Int {
                            return mapping.originalToTransformed[offset]
                        }

                        // The padding loop in buildOffsetMapping gives at least one entry per
                        // formatted position plus the end.
                        override fun transformedToOriginal(offset: Int): Int {
                            return mapping.transformedToOriginal[offset]
                        }
                    }
                )
            } ?: return TransformedText(
                text = annotatedString,
                offsetMapping = OffsetMapping.Identity,
            )
        }
    }

    companion object {
        // Matches each original character to its next occurrence in the formatted string,
        // recording offsets in both directions.
        fun buildOffsetMapping(
            originalString: String,
            transformedString: String
        ): Transformation2 {
            val originalToTransformed = arrayListOf<Int>()
            val transformedToOriginal = arrayListOf<Int>()
            // originalTempOffset is the formatted-string index just past the last match.
            // transformedTempOffset counts the raw characters handled so far.
            var originalTempOffset = 0
            var transformedTempOffset = 0

            var tempString = transformedString

            for (i in originalString.indices) {
                val currentSymbol = originalString[i]
                // The search runs only in the unmatched tail, so repeated digits match left to
                // right.
                val symbolOffset = tempString.indexOfFirst { it == currentSymbol }
                // A raw character missing from the tail maps to the current formatted position and
                // uses up no formatted characters.
                if (symbolOffset < 0) {
                    originalToTransformed.add(originalTempOffset)
                    transformedTempOffset += 1
                    continue
                }
                // Separator characters skipped before a match map back to the previous raw index,
                // clamped at 0.
                for (h in 0..symbolOffset - 1) {
                    transformedToOriginal.add(maxOf(0, transformedTempOffset - 1))
                }
                transformedToOriginal.add(transformedTempOffset)
                originalToTransformed.add(originalTempOffset + symbolOffset)

                // Dropping the matched prefix keeps later searches from reusing characters already
                // matched.
                tempString = tempString.substring(symbolOffset + 1)
                transformedTempOffset += 1
                originalTempOffset += symbolOffset + 1
            }

            // The cursor may stand after the last character, and Compose asks for that place
            // too: each text's end maps to the end of what was matched in the other.
            originalToTransformed.add(originalTempOffset)
            while (transformedToOriginal.size <= transformedString.length) {
                transformedToOriginal.add(transformedTempOffset)
            }

            // Example: "12" formatted as "(1) 2" gives originalToTransformed [1, 4, 5] and
            // transformedToOriginal [0, 0, 0, 0, 1, 2].
            return Transformation2(
                original = originalString,
                formatted = transformedString,
                originalToTransformed = originalToTransformed,
                transformedToOriginal = transformedToOriginal,
            )
        }
    }
}
