package steps

/**
 * Entering the code sent by SMS.
 */
object VerificationCodeStep : RegistrationStep()
