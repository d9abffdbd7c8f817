package phone

/**
 * The phone format of the app's country.
 */
interface PhoneFormatProvider {
    val format: PhoneFormat
}
