package steps

/**
 * The survey question at index.
 */
data class SurveyQuestionStep(val index: Int) : RegistrationStep()
