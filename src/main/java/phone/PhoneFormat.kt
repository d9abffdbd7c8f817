package phone

import ru.mibetec.base.model.phone.PhoneNumber

/**
 * Handles the format for the phone numbers editor.
 */
abstract class PhoneFormat(
    rawPhoneNumberPrefix: String,
    val prefixLength: Int,
    val trunkOptional: Boolean
) : PhoneNormalizer {

    companion object {
        fun digitsOnly(string: String): String {
            // Trims, then drops every non-digit; for example "+82 (10) 1234" becomes "82101234".
            return string.trim().replace(Regex("[^0-9]"), "")
        }
    }

    /**
     * The prefix includes country code and trunk prefix if it's commonly used in the country.
     */
    val prefix: String = rawPhoneNumberPrefix

    /**
     * Whether the phone field's mask fills in its fixed characters, such as the country code, as
     * the user types.
     */
    val strictMode: Boolean = true

    /**
     * The mask patterns used for the phone field.
     */
    open fun patternList(): kotlin.collections.List<String> = listOf(getFullPattern())

    /**
     * The mask pattern used for displaying a phone in readable format.
     */
    abstract fun getFullPattern(): String

    /**
     * Formats the phone using the same patterns as used by the field view.
     * Returns `null` if the phone is not a direct number.
     */
    fun formatPhone(phone: PhoneNumber): String? = when (phone) {
        is PhoneNumber.Direct -> {
            // Direct numbers go through the same rules as typed input; other kinds yield null.
            formatInput(phone.raw)
        }

        else -> null
    }

    /**
     * Reformats the entered value into its target form.
     */
    abstract fun formatInput(input: String?): String?

    /**
     * Reduces the input to digits that start with `prefix`,
     * cut to the prefix plus `prefixLength` digits.
     */
    abstract fun toNationalNumber(string: String?): String?

    override fun normalize(string: String?): String? {
        // Normalizing and reducing to the national number are one rule, so stored and displayed
        // numbers agree.
        return toNationalNumber(string)
    }
}
