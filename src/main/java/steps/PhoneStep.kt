package steps

/**
 * Entering the phone number.
 */
object PhoneStep : RegistrationStep()
