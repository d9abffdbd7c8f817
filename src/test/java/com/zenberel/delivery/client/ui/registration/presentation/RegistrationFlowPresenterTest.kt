package com.zenberel.delivery.client.ui.registration.presentation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.tap
import testing.type
import ru.mibetec.base.ui.views.CustomTextInputLayout

/**
 * Job 11: registration opened from the guest profile's Register button, with App's component injecting each step: the
 * phone, typed in (once a digit short), gets the stand-in's SMS code, a wrong code typed in is refused on the field and the right one confirms it, the password, the two survey
 * questions and the company name register the person on the stand-in, and the main screen greets them by name.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationFlowPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun <T : Fragment> find(type: Class<T>, fragments: List<Fragment>): T? = fragments.firstNotNullOfOrNull {
        type.takeIf { t -> t.isInstance(it) && it.isVisible }?.cast(it) ?: find(type, it.childFragmentManager.fragments)
    }

    private inline fun <reified T : Fragment> FragmentActivity.step(): T? = find(T::class.java, supportFragmentManager.fragments)

    private fun FragmentActivity.tap(text: String) {
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        all(window.decorView).first { (it as? TextView)?.text == text }.performClick()
    }

    @Test
    fun aNewPersonRegistersThroughEveryStepAndIsGreeted() {
        start.chooseRegion()
        val main = start.launchMain()
        start.tap(main, main.bottomNavigation!!.findViewById(R.id.menu_profile)!!)
        start.idle(3000) { main.findViewById<View>(R.id.register_button) != null }
        start.tap(main, main.findViewById(R.id.register_button)!!)
        val opened = shadowOf(main).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, opened.intent).setup().get()
        start.idle(3000) { activity.step<PhoneFragment>() != null }
        // The phone typed key by key: one digit short, the arrow sends no code; the last digit completes it.
        val phone = activity.findViewById<EditText>(R.id.phoneEditText)
        "900123451".forEach { phone.text.append(it) }
        start.idle(500)
        activity.findViewById<View>(R.id.fab).performClick()
        start.idle(1000)
        assertEquals(listOf("+7 (900) 123-45-1", 0), listOf(phone.text.toString(), start.backend.accounts.outbox.size))
        phone.text.append("1")
        start.idle(500)
        activity.findViewById<View>(R.id.fab).performClick()
        start.idle(5000) { activity.step<PhoneConfirmationFragment>() != null }
        val code = start.backend.accounts.lastCode("79001234511")

        // A wrong code typed in: the field says so and is cleared for the next one.
        val confirmation = activity.step<PhoneConfirmationFragment>()!!
        val codeView = confirmation.requireView().findViewById<VerificationCodeView>(R.id.verificationCodeView)!!
        val codeLayout = confirmation.requireView().findViewById<CustomTextInputLayout>(R.id.codeInputLayout)!!
        codeView.type(if (code == "0000") "1111" else "0000")
        start.idle(3000) { codeLayout.error != null }
        assertEquals("Wrong code", codeLayout.error)
        assertEquals("", codeView.code)
        assertEquals(null, activity.step<PasswordFragment>())
        codeView.type(code)
        start.idle(5000) { activity.step<PasswordFragment>() != null }
        activity.step<PasswordFragment>()!!.presenter.run { onTextEntered("secret1"); onFabClicked() }
        // The stand-in's survey: a business sender, then how often (each question on its own step).
        start.idle(5000) { activity.step<RegistrationSurveyFragment>() != null }
        activity.tap("For my business")
        start.idle(500)
        activity.step<RegistrationSurveyFragment>()!!.presenter.onFabClicked()
        start.idle(3000) { AppStart.tree(activity.window.decorView).contains("How often do you send?") }
        activity.tap("Every day")
        start.idle(500)
        activity.step<RegistrationSurveyFragment>()!!.presenter.onFabClicked()
        start.idle(3000) { activity.step<NameFragment>() != null }
        assertTrue(AppStart.tree(activity.window.decorView).contains("Company name"))
        activity.step<NameFragment>()!!.presenter.run {
            onTextEntered("Boris")
            // The name is stored on an io thread: the button is tapped once it is, as a person taps after typing.
            start.idle(1500)
            onFabClicked()
        }
        start.idle(5000) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Boris", start.app.sessionRepository.getUser()?.name)
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        assertTrue(AppStart.tree(main.window.decorView).contains("Boris"))
    }
}
