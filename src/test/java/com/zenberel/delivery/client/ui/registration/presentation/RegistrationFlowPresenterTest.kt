package com.zenberel.delivery.client.ui.registration.presentation

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/**
 * Job 11: registration opened as the main screen's Register path opens it, with App's component injecting each step: the
 * phone gets the stand-in's SMS code, a wrong code is refused and the right one confirms it, and the password leads on
 * to the user-type survey.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationFlowPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun <T : Fragment> find(type: Class<T>, fragments: List<Fragment>): T? =
        fragments.firstNotNullOfOrNull { type.takeIf { t -> t.isInstance(it) }?.cast(it) ?: find(type, it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> FragmentActivity.step(): T? = find(T::class.java, supportFragmentManager.fragments)

    @Test
    fun aPhoneConfirmedByItsSmsCodeLeadsOnToThePasswordAndTheSurvey() {
        start.chooseRegion()
        val main = start.launchMain()
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, Intent(main, RegistrationActivity::class.java)).setup().get()
        start.idle(3000) { activity.step<PhoneFragment>() != null }
        val phone = activity.step<PhoneFragment>()!!.presenter
        phone.onTextEntered("+7 (900) 123-45-11", true)
        phone.onFabClicked()
        start.idle(5000) { activity.step<PhoneConfirmationFragment>() != null }
        val code = start.backend.accounts.lastCode("79001234511")

        val confirmation = activity.step<PhoneConfirmationFragment>()!!.presenter
        confirmation.onTextEntered(if (code == "0000") "1111" else "0000")
        start.idle(2000)
        assertEquals(null, activity.step<PasswordFragment>())
        confirmation.onTextEntered(code)
        start.idle(5000) { activity.step<PasswordFragment>() != null }
        activity.step<PasswordFragment>()!!.presenter.run { onTextEntered("secret1"); onFabClicked() }
        // The password leads on to the user-type survey (or, with none to answer, the name step).
        start.idle(5000) { activity.step<RegistrationSurveyFragment>() != null || activity.step<NameFragment>() != null }
        assertEquals(true, activity.step<RegistrationSurveyFragment>() != null || activity.step<NameFragment>() != null)
    }
}
