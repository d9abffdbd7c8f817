package com.zenberel.delivery.client.ui.registration.presentation

import android.app.Activity
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.VerificationCodeView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import contracts.PromoCodeSignupResultContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.base.ui.views.CustomTextInputLayout
import testing.AppStart
import testing.boxInWindow
import testing.backTo
import testing.captchaAnswer
import testing.openStarted
import testing.tap
import testing.assertReadable
import testing.type
import testing.typeKeys
import testing.withText
import testing.wordGround

/**
 * Job 11: registration opened from the guest profile's Register button, with App's component injecting each step: the phone step
 * under its own title gets the phone typed in (once a digit short) and sends the stand-in's SMS code; "Confirm the code" reads clearly; "Send the code again"
 * within the minute asks for the captcha and, solved, sends another code; a wrong code is refused on the field and the last
 * one confirms the phone; a password under 6 characters, typed hidden under its eye, is refused and a longer one taken; the
 * two survey questions and the company name register the person on the stand-in; back on the main screen the greeting stands
 * on its own plain background and its "OK" closes it. Each button is tapped where it is drawn, and each step's button and the
 * eye show their words (in native graphics), a button's states on their own colours.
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

    private fun FragmentActivity.shown(text: String) = withText(window.decorView, text)

    /** The word that [step]'s [button] shows: its ground, which tells its state. */
    private fun FragmentActivity.word(step: Fragment?, button: Int): Int {
        val ground = wordGround(step!!.requireView().findViewById(button))
        assertNotNull("${step.javaClass.simpleName}'s ${resources.getResourceEntryName(button)} shows no word", ground)
        return ground!!
    }

    /** The main screen of a guest, and the registration its profile tab's Register button opens, at the phone step. */
    private fun openRegistration(): Pair<MainActivity, RegistrationActivity> {
        start.chooseRegion()
        val main = start.launchMain()
        start.tap(main, main.bottomNavigation!!.findViewById(R.id.menu_profile)!!)
        start.idle(3000) { main.findViewById<View>(R.id.register_button) != null }
        start.tap(main, main.findViewById(R.id.register_button)!!)
        val activity = start.openStarted(main, RegistrationActivity::class.java)
        start.idle(3000) { activity.step<PhoneFragment>() != null }
        return main to activity
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewPersonRegistersThroughEveryStep() {
        val (main, activity) = openRegistration()
        assertNotNull(activity.shown("Your phone number"))
        assertNotNull(activity.shown("We will send you a code by SMS"))
        // The "terms" and "privacy policy" links read clearly on the step (contrast at least 4.5:1).
        activity.findViewById<TextView>(R.id.eulaTextView).let { assertReadable(it, it.linkTextColors.defaultColor) }

        // The phone typed key by key: one digit short, the arrow sends no code; the last digit completes it.
        val phone = activity.findViewById<EditText>(R.id.phoneEditText)
        start.typeKeys(phone, "900123451")
        start.tap(activity, activity.findViewById(R.id.fab))
        assertEquals(listOf("+7 (900) 123-45-1", 0), listOf(phone.text.toString(), start.backend.accounts.outbox.size))
        val inactive = activity.word(activity.step<PhoneFragment>(), R.id.fabIcon)
        start.typeKeys(phone, "1")
        assertNotEquals("the phone step's Next looks the same inactive and active", inactive, activity.word(activity.step<PhoneFragment>(), R.id.fabIcon))
        start.tap(activity, activity.findViewById(R.id.fab))
        start.idle(5000) { activity.step<PhoneConfirmationFragment>() != null }

        // "Confirm the code" reads clearly on its button (contrast at least 4.5:1).
        val confirmation = activity.step<PhoneConfirmationFragment>()!!.requireView()
        val confirm = confirmation.findViewById<TextView>(R.id.resendButton)!!
        assertReadable(confirm)
        activity.word(activity.step<PhoneConfirmationFragment>(), R.id.fabIcon)
        // A second code at once needs the captcha; solved, it is sent.
        (activity.shown("Send the code again") as TextView).let { assertReadable(it, it.currentTextColor) }
        start.tap(activity, activity.shown("Send the code again")!!)
        start.idle(10000) { activity.supportFragmentManager.findFragmentByTag("captcha_dialog_fragment")?.view != null }
        val page = activity.supportFragmentManager.findFragmentByTag("captcha_dialog_fragment")!!.requireView().findViewById<WebView>(R.id.webView)
        start.idle(3000) { shadowOf(page).lastLoadedUrl != null }
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, captchaAnswer(page) { it + 3 })
        start.idle(5000) { start.backend.accounts.outbox.size == 2 }
        assertEquals(2, start.backend.accounts.outbox.size)
        val code = start.backend.accounts.lastCode("79001234511")

        // A wrong code typed in: the field says so and is cleared for the next one.
        val codeView = confirmation.findViewById<VerificationCodeView>(R.id.verificationCodeView)!!
        val codeLayout = confirmation.findViewById<CustomTextInputLayout>(R.id.codeInputLayout)!!
        codeView.type(if (code == "0000") "1111" else "0000")
        start.idle(3000) { codeLayout.error != null }
        assertEquals(listOf("Wrong code", ""), listOf(codeLayout.error, codeView.code))
        // The minute's countdown under the field names its seconds and reads clearly too.
        confirmation.findViewById<TextView>(R.id.sendAgainText)!!.let { assertTrue(it.text.toString(), it.text.matches(Regex("Send again in \\d+ s"))); assertReadable(it, it.currentTextColor) }
        codeView.type(code)
        start.idle(5000) { activity.step<PasswordFragment>() != null }

        // A password under 6 characters is refused; three more keys make it long enough.
        val password = activity.findViewById<EditText>(R.id.passwordEditText)
        start.typeKeys(password, "ab1")
        start.tap(activity, activity.findViewById(R.id.fab))
        start.idle(3000) { activity.shown("Check what you have entered") != null }
        assertNotNull(activity.shown("Check what you have entered"))
        assertEquals(null, activity.step<RegistrationSurveyFragment>())
        // Typed hidden, with the eye that shows it drawn beside it.
        val eye = activity.findViewById<ImageView>(R.id.eyeIcon)
        assertEquals(listOf("\u2022".repeat(3), true), listOf(password.layout.text.toString(), eye.drawable != null))
        activity.word(activity.step<PasswordFragment>(), R.id.eyeIcon)
        activity.word(activity.step<PasswordFragment>(), R.id.fabIcon)
        start.typeKeys(password, "xyz")
        start.tap(activity, activity.findViewById(R.id.fab))

        // The stand-in's survey: a business sender, then how often (each question on its own step).
        start.idle(5000) { activity.step<RegistrationSurveyFragment>() != null }
        start.tap(activity, activity.shown("For my business")!!)
        activity.word(activity.step<RegistrationSurveyFragment>(), R.id.fabIcon)
        start.tap(activity, activity.findViewById(R.id.fabContainer))
        start.idle(3000) { activity.shown("How often do you send?") != null }
        start.tap(activity, activity.shown("Every day")!!)
        start.tap(activity, activity.findViewById(R.id.fabContainer))
        start.idle(3000) { activity.step<NameFragment>() != null }
        assertNotNull(activity.shown("Company name"))
        // Typed in small letters: the app's fields turn text that is all capitals, as a first capital is, into small letters.
        start.typeKeys(activity.findViewById(R.id.nameEditText), "boris")
        // The name is stored on an io thread: the button is tapped once it is, as a person taps after typing.
        start.idle(1500)
        activity.word(activity.step<NameFragment>(), R.id.fabImageView)
        start.tap(activity, activity.findViewById<View>(R.id.fabButton))
        start.idle(5000) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("boris", start.app.sessionRepository.getUser()?.name)

        // Back on the main screen, the greeting (shown for 700 ms) stands inside the window, above the bar.
        shadowOf(main).receiveResult(activity.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        start.backTo(main, activity, 0)
        assertGreetedAboveTheBar(main, "Welcome, boris!")

        // The greeting and its button stand on a plain opaque background (the banner's or the panel's), not over the profile
        // beneath; "OK", in reach, closes it.
        val greeting = main.shown("Welcome, boris!")!!
        val button = withText(greeting.parent as View, "OK")!!
        val under = generateSequence(greeting.parent as View) { v -> (v.parent as? View)?.takeIf { v.id != R.id.bottom_panel } }
            .firstOrNull { it.background is ColorDrawable && it.background.opacity == PixelFormat.OPAQUE && it.boxInWindow().contains(greeting.boxInWindow()) && it.boxInWindow().contains(button.boxInWindow()) }
        assertNotNull("the greeting is drawn over the screen beneath: no opaque plain background under it", under)
        start.tap(main, button)
        assertEquals(null, main.shown("Welcome, boris!"))
    }

    /** A survey that the server keeps refusing once the person is registered holds nothing back: the registration ends. */
    @Test
    fun aRefusedSurveyStillEndsTheRegistration() {
        start.backend.accounts.surveyOpen = false
        val activity = openRegistration().second
        start.typeKeys(activity.findViewById(R.id.phoneEditText), "9001234533")
        start.tap(activity, activity.findViewById(R.id.fab))
        start.idle(5000) { activity.step<PhoneConfirmationFragment>() != null }
        activity.step<PhoneConfirmationFragment>()!!.requireView().findViewById<VerificationCodeView>(R.id.verificationCodeView)!!
            .type(start.backend.accounts.lastCode("79001234533"))
        start.idle(5000) { activity.step<PasswordFragment>() != null }
        start.typeKeys(activity.findViewById(R.id.passwordEditText), "secret1")
        start.tap(activity, activity.findViewById(R.id.fab))
        start.idle(5000) { activity.step<RegistrationSurveyFragment>() != null }
        start.tap(activity, activity.shown("For me")!!)
        start.tap(activity, activity.findViewById(R.id.fabContainer))
        start.idle(3000) { activity.step<NameFragment>() != null }
        start.typeKeys(activity.findViewById(R.id.nameEditText), "vera")
        start.idle(1500)
        start.tap(activity, activity.findViewById<View>(R.id.fabButton))
        start.idle(5000) { activity.isFinishing }
        assertEquals(listOf(Activity.RESULT_OK, "vera"), listOf(shadowOf(activity).resultCode, start.app.sessionRepository.getUser()?.name))
    }

    /** Within the greeting's 700 ms, [text] shows inside [main]'s window and ends above the bar. */
    private fun assertGreetedAboveTheBar(main: MainActivity, text: String) {
        start.idle(700) { main.shown(text)?.height?.let { it > 0 } == true }
        val greeting = checkNotNull(main.shown(text)?.takeIf { it.height > 0 }) { "$text is not laid out" }.let { IntArray(2).apply(it::getLocationInWindow)[1] + it.height }
        val bar = IntArray(2).apply(main.bottomNavigation!!::getLocationInWindow)[1]
        assertTrue("the greeting ends at $greeting, the bar begins at $bar", greeting in 1..bar)
    }

    /** A signed-in person's start (a new process) greets them while the promo's layer dims the screen: the greeting stays above the bar. */
    @Test
    fun aSignedInStartGreetsAboveTheBarUnderThePromo() {
        start.chooseRegion()
        start.signIn("79001234522", name = "Anna")
        MainActivity.greetingShown = false
        val main = start.launchMain(ms = 0)
        start.idle(700) { main.overlayView!!.isShown }
        assertTrue(main.overlayView!!.isShown)
        assertGreetedAboveTheBar(main, "Welcome, Anna!")
    }

    @Test
    fun thePromoSignUpShowsItsOwnTitle() {
        start.chooseRegion()
        val texts = Triple(null, "Sign up to use the promo code", "The promo code is applied once you sign up")
        val intent = PromoCodeSignupResultContract().createIntent(start.launchMain(), texts)
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
        start.idle(3000) { activity.step<PhoneFragment>() != null }
        assertNotNull(activity.shown(texts.second))
        assertNotNull(activity.shown(texts.third))
    }
}
