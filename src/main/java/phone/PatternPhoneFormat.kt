/*
 * Each instance looks up its prefix, length, mask pattern and country code by the same index, so
 * the four lists must stay in the same order. A variant outside 0 to 6 throws
 * IndexOutOfBoundsException while the object is built. Input is first reduced to a national number
 * with the country prefix, and only then masked.
 */
package phone

import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString

/**
 * Phone formats shown with one mask: variant 0 Brazil, 1 Indonesia, 2 India, 3 Mexico,
 * 4 Philippines, 5 Russia (a leading trunk 8 counts as 7), 6 Turkey.
 */
class PatternPhoneFormat(val variant: Int) : PhoneFormat(PREFIXES[variant], LENGTHS[variant], variant == 5) {

    override fun getFullPattern(): String = PATTERNS[variant]

    override fun formatInput(input: String?): String? {
        val number = toNationalNumber(input)
        // Null and empty input pass through unchanged, so the mask is never applied to nothing.
        if (number.isNullOrEmpty()) return number
        // The caret sits at the end of the number, so the mask fills from the start.
        val text = CaretString(number, number.length, CaretString.CaretGravity.FORWARD(false))
        return Mask.getOrCreate(getFullPattern(), emptyList()).apply(text).formattedText.string
    }

    override fun toNationalNumber(string: String?): String? {
        if (string.isNullOrEmpty()) return string
        var input = digitsOnly(string)
        // For Russia only, an 8 followed by exactly prefixLength more digits has that 8 swapped
        // for the prefix 7. For example, 8 plus ten digits becomes 7 plus the same ten digits.
        if (trunkOptional && input.length == prefixLength + 1 && input.startsWith("8")) {
            input = prefix + input.drop(1)
        }
        // Input that already starts with the prefix is cut to prefix plus prefixLength digits. Any
        // other input gets the prefix put in front of its first prefixLength digits, so extra
        // digits are dropped.
        return if (input.startsWith(prefix)) {
            input.take(prefixLength + prefix.length)
        } else {
            prefix + input.take(prefixLength)
        }
    }

    override fun toString(): String = listOf("BR", "ID", "IN", "MX", "PH", "RU", "TR")[variant]

    private companion object {
        val PREFIXES = listOf("55", "62", "91", "52", "63", "7", "90")
        val LENGTHS = listOf(11, 12, 10, 10, 10, 10, 10)
        val PATTERNS = listOf(
            "+{55} ([00]) [00000]-[0000]",
            "+{62} [000] [0000] [00999]",
            "+{91} [00000] [00000]",
            "+{52} [00] [0000] [0000]",
            "+{63} [000] [000] [0000]",
            "+{7} ([000]) [000]-[00]-[00]",
            "+{90} ([000]) [000] [00] [00]",
        )
    }
}
