package steps

/**
 * Choosing the password.
 */
object PasswordStep : RegistrationStep()
