package phone

/**
 * Told each change of a masked phone field: the number normalized, the text as shown, and whether
 * the mask is filled.
 */
fun interface PhoneInputListener {
    fun onPhoneChanged(normalized: String, formatted: String, isComplete: Boolean)
}
