package steps

/**
 * A screen of the registration flow, in the order RegistrationFlowPresenter builds them.
 */
sealed class RegistrationStep
