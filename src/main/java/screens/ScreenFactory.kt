package screens

import app.nav.Named
import com.zenberel.delivery.client.login_ui.FragmentFactory
import com.zenberel.delivery.client.login_ui.ScreenFactoryContract
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowListener
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.StepScreenFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyScreen

/**
 * Builds the screens that the login and registration flows push onto their inner router.
 */
class ScreenFactory : ScreenFactoryContract, RegistrationFlowListener {
    override fun createLoginScreen(): Named = FragmentFactory(0)

    override fun step(initialPhone: String?, customTitle: String?, customSubtitle: String?): Named =
        StepScreenFactory(initialPhone, customTitle, customSubtitle, 0)

    override fun confirm(): Named = FragmentFactory(11)

    override fun password(): Named = FragmentFactory(10)

    override fun surveyQuestion(index: Int): Named = RegistrationSurveyScreen(index)

    /** After the survey the flow asks for the name and registers. */
    override fun surveyComplete(): Named = FragmentFactory(9)
}
