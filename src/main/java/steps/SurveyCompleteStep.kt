package steps

/**
 * The survey's last screen, after which the name is asked.
 */
object SurveyCompleteStep : RegistrationStep()
