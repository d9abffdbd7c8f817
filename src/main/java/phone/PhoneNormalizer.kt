package phone

/**
 * Reduces a typed or stored phone number to the digits the server takes, or null.
 */
interface PhoneNormalizer {
    fun normalize(string: String?): String?
}
