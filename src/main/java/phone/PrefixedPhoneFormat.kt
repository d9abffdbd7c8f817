/*
 * Implements two prefixed phone formats, chosen by variant. Variant 0 reports itself as KR, and
 * any other value reports itself as MY. toNationalNumber reduces the input to digits that start
 * with the prefix and cuts them to the prefix plus prefixLength digits. formatInput builds on
 * toNationalNumber: variant 0 runs the national part through input masks, and the other variant
 * returns "+" followed by the digits.
 */
package phone

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

class PrefixedPhoneFormat(
    rawPhoneNumberPrefix: String,
    trunkOptional: Boolean,
    prefixLength: Int,
    val variant: Int
) : PhoneFormat(rawPhoneNumberPrefix, prefixLength, trunkOptional) {

    override fun getFullPattern(): String {
        return when (variant) {
            // Braces hold fixed characters, [0] marks a required digit and [9] an optional one.
            // Variant 0 therefore takes 8 to 11 digits, and the other variant takes 9 or 10.
            0 -> "{$prefix}[00000000999]"
            else -> "+{$prefix} [0000000009]"
        }
    }

    override fun patternList(): kotlin.collections.List<String> {
        return when (variant) {
            // Variant 0 always has two masks, one for numbers that start with 1 and one for
            // numbers that start with 0.
            0 -> listOf("{1}[000]-[0000]", "{0}[00000000999]")
            else -> super.patternList()
        }
    }

    override fun formatInput(input: String?): String? {
        when (variant) {
            0 -> {
                // For example, "010-1234-5678" normalizes to "821012345678", and dropping the
                // prefix leaves "1012345678" for the masks.
                val normalized = toNationalNumber(input)
                val number = normalized?.drop(prefix.length)
                // The mask list for variant 0 is never empty, so maxByOrNull never returns null
                // here.
                return if (!number.isNullOrEmpty()) {
                    // Applies every pattern and keeps the one with the highest affinity
                    val result = patternList()
                        .map { pattern -> Mask.getOrCreate(pattern, emptyList()) }
                        .map { mask ->
                            Pair(
                                mask,
                                mask.apply(CaretString(number, number.length, CaretString.CaretGravity.FORWARD(false)))
                            )
                        }
                        .maxByOrNull { it.second.affinity }!!
                        .second.formattedText.string
                    result
                } else {
                    // Returns "" when the input held only the prefix, such as "82", and null when
                    // the input was null.
                    number
                }
            }
            else -> {
                // For example, "+60 012-345 6789" becomes "60123456789", so the method returns
                // "+60123456789".
                val normalized = toNationalNumber(input)
                return if (!normalized.isNullOrEmpty()) {
                    "+$normalized"
                } else {
                    normalized
                }
            }
        }
    }

    override fun toNationalNumber(string: String?): String? = when (variant) {
        0 -> {
            // Null or empty input is returned unchanged, and the same holds in the other branch.
            if (string.isNullOrEmpty()) {
                string
            } else {
                val input = digitsOnly(string)
                val preparedInput = if (input.startsWith(prefix)) {
                    input
                } else {
                    // A leading trunk 0 is replaced by the prefix. Input that starts with neither
                    // the prefix nor 0 has the prefix added in front.
                    if (input.startsWith("0")) {
                        val truncated = input.substring(1)
                        "$prefix$truncated"
                    } else {
                        prefix + input
                    }
                }
                preparedInput.take(prefixLength + prefix.length)
            }
        }
        else -> {
            if (string.isNullOrEmpty()) {
                string
            } else {
                val input = digitsOnly(string)
                // Matches the prefix followed by a trunk 0. drop(3) removes exactly these only
                // when the prefix has two digits.
                if (input.startsWith("$prefix${0}")) {
                    prefix + input.drop(3).take(prefixLength)
                } else if (input.startsWith(prefix)) {
                    input.take(prefixLength + prefix.length)
                } else {
                    prefix + input.take(prefixLength)
                }
            }
        }
    }

    /**
     * Returns a label chosen by the variant, not the prefix.
     */
    override fun toString(): String {
        return when (variant) {
            0 ->  "KR"
            else -> "MY"
        }
    }
}
