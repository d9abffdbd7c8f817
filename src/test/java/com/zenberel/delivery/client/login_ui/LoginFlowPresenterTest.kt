package com.zenberel.delivery.client.login_ui

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.zenberel.delivery.client.R
import testing.type
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.net.HttpURLConnection
import java.net.URL
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptFragment
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.login_ui.restore.store.email.EmailPromptFragment
import com.zenberel.delivery.client.login_ui.store.LoginStoreFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppStart
import testing.tap
import testing.assertReadable
import testing.boxInWindow
import testing.textContrast
import testing.withText
import testing.typeKeys
import testing.drawnBitmap
import testing.wordGround

/**
 * Login opened as the main screen's Login path opens it, with App's component injecting it: job 8, a person and a store
 * sign in, each password typed hidden under its eye; job 9, a forgotten password is replaced through the SMS code (on the way,
 * in native graphics, the eyes and the submit buttons show their words, each disc centred on its square); job 10, a store's recovery e-mail is sent.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFlowPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun <T : Fragment> find(type: Class<T>, fragments: List<Fragment>): T? =
        fragments.firstNotNullOfOrNull { type.takeIf { t -> t.isInstance(it) }?.cast(it) ?: find(type, it.childFragmentManager.fragments) }

    private inline fun <reified T : Fragment> FragmentActivity.screen(): T? = find(T::class.java, supportFragmentManager.fragments)

    private val auth get() = start.app.sessionRepository

    private fun post(method: String, body: String) = (URL(start.backend.url() + "/api/client/2.146/" + method).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write(body.toByteArray()) }
        inputStream.use { it.readBytes() }
    }

    /** A person registered by [phone] elsewhere, then the login screen as a guest reaches it. */
    private fun openLogin(phone: String): FragmentActivity {
        post("send-verification-sms", """{"phone":"$phone","context":"signup"}""")
        post("register-person", """{"phone":"$phone","code":"${start.backend.accounts.lastCode(phone)}","password":"secret1","user_name":"Anna"}""")
        start.chooseRegion()
        val main = start.launchMain()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(main, LoginActivity::class.java)).setup().get()
        start.idle(3000) { activity.screen<LoginPersonFragment>() != null }
        return activity
    }

    /**
     * [password] typed key by key into [field] shows hidden, its eye [toggle] drawn beside it; the eye, tapped, shows it, and
     * tapped again hides it.
     */
    private fun typeHidden(activity: FragmentActivity, field: EditText, toggle: ImageView, password: String) {
        start.typeKeys(field, password)
        start.idle(2000)
        val hidden = "\u2022".repeat(password.length)
        assertEquals(listOf(hidden, true), listOf(field.layout.text.toString(), toggle.drawable != null))
        start.tap(activity, toggle)
        assertEquals(password, field.layout.text.toString())
        start.tap(activity, toggle)
        assertEquals(hidden, field.layout.text.toString())
    }

    /** The texts that [activity]'s window shows at each frame from now on, so that a message shown and gone within a tap's wait is read too. */
    private fun shownTexts(activity: FragmentActivity): Set<String> = mutableSetOf<String>().also { shown ->
        val root = activity.window.decorView
        root.viewTreeObserver.addOnPreDrawListener { AppStart.tree(root).lines().mapTo(shown) { it.substringAfter('"', "").dropLast(1) }; true }
    }

    /** From now on, at each frame, the contrast that the snackbar's [message] draws at, once faded in, on what its window draws under it. */
    private fun snackbarContrasts(activity: FragmentActivity, message: String): List<Double> = mutableListOf<Double>().also { seen ->
        val root = activity.window.decorView
        root.viewTreeObserver.addOnPreDrawListener {
            withText(root, message)?.takeIf { generateSequence(it.parent as? View) { v -> v.parent as? View }.all { v -> v.alpha == 1f } }
                ?.let { seen += textContrast(root, it.boxInWindow()) }
            true
        }
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsThePersonIn() {
        val activity = openLogin("79001234512")
        assertTrue(AppStart.tree(activity.window.decorView), AppStart.tree(activity.window.decorView).contains("Forgot password?"))
        val login = activity.screen<LoginPersonFragment>()!!.requireView()
        val password = login.findViewById<EditText>(R.id.passwordEditText)!!
        start.typeKeys(login.findViewById<EditText>(R.id.phoneEditText)!!, "9001234512")
        start.tap(activity, password)
        typeHidden(activity, password, login.findViewById(R.id.passwordToggle)!!, "wrong1")
        val shown = shownTexts(activity)
        start.tap(activity, login.findViewById(R.id.submitButton)!!)
        start.idle(5000) { "Wrong password" in shown }
        assertTrue(shown.toString(), "Wrong password" in shown)
        assertEquals(null, auth.getUser()?.phone)
        start.typeKeys(password, "\b".repeat(6) + "secret1")
        start.tap(activity, login.findViewById(R.id.submitButton)!!)
        start.idle(5000) { auth.getUser()?.phone != null }
        assertEquals("79001234512", auth.getUser()?.phone)
    }

    @Test
    fun aStoreWithAWrongPasswordIsRefusedAndWithTheRightOneSignsIn() {
        start.backend.accounts.addOrganization("shop@example.com", "secret1")
        val activity = openLogin("79001234517")
        start.tap(activity, activity.findViewById(R.id.tabStoreTextView)!!)
        val store = activity.screen<LoginStoreFragment>()!!.binding
        start.typeKeys(store.emailEditText, "shop@example.com")
        start.tap(activity, store.passwordEditText)
        typeHidden(activity, store.passwordEditText, store.passwordToggle, "wrong1")
        val root = activity.window.decorView
        val shown = shownTexts(activity)
        // A finger on the empty screen below "Forgot password?", right of the arrow button and near the window's foot, sends
        // nothing: no message, and the arrow button stays active (a refused login turns it inactive).
        val active = store.fabContainer.background.constantState
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(0, 0, action, root.width * 3 / 4f, root.height - 24 * root.resources.displayMetrics.density, 0).also { root.dispatchTouchEvent(it) }.recycle()
        }
        start.idle(3000)
        assertEquals(listOf(false, true), listOf("Wrong email or password" in shown, store.fabContainer.background.constantState == active))
        start.tap(activity, store.fabContainer)
        start.idle(8000) { "Wrong email or password" in shown }
        assertEquals(false, store.fabContainer.background.constantState == active)
        assertTrue(shown.toString(), "Wrong email or password" in shown)
        assertEquals(null, auth.getUser())
        start.typeKeys(store.passwordEditText, "\b".repeat(6) + "secret1")
        start.tap(activity, store.fabContainer)
        start.idle(5000) { auth.getUser()?.email != null }
        assertEquals("shop@example.com", auth.getUser()?.email)
    }

    /** The ground of the word that [control] shows, which tells its state. */
    private fun word(control: View): Int {
        val ground = wordGround(control)
        assertNotNull("${control.resources.getResourceEntryName(control.id)} shows no word", ground)
        return ground!!
    }

    /** The colour drawn around the submit [square]'s disc [disc], which lies at the square's centre. */
    private fun squareGround(square: View, disc: View): Int {
        val off = listOf(disc.left + disc.width / 2 - square.width / 2, disc.top + disc.height / 2 - square.height / 2)
        assertTrue("the disc lies $off px off its square's centre", off.all { it in -1..1 })
        return drawnBitmap(square).getPixel(square.width - 2, square.height - 2)
    }

    /** The eye [toggle] shows its word, and tapped, its other word on another colour; tapped again, it is as it was. */
    private fun eyeWords(activity: FragmentActivity, toggle: ImageView) {
        val show = word(toggle)
        start.tap(activity, toggle)
        assertNotEquals("the eye's word stands on the same colour in both states", show, word(toggle))
        start.tap(activity, toggle)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aForgottenPasswordIsReplacedThroughTheSmsCode() {
        val activity = openLogin("79001234515")
        // An error the app hands to its crash handler would end the app: the test records it.
        val crashes = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val login = activity.screen<LoginPersonFragment>()!!.requireView()
        // Before anything is typed the submit square looks as it does once the phone alone makes it inactive.
        val idle = squareGround(login.findViewById(R.id.submitButton)!!, login.findViewById(R.id.fabImageView)!!)
        start.typeKeys(login.findViewById<EditText>(R.id.phoneEditText)!!, "9001234515")
        val inactive = squareGround(login.findViewById(R.id.submitButton)!!, login.findViewById(R.id.fabImageView)!!)
        assertEquals("the untouched square's ground", Integer.toHexString(inactive), Integer.toHexString(idle))
        eyeWords(activity, login.findViewById(R.id.passwordToggle)!!)
        word(login.findViewById(R.id.fabImageView)!!)
        start.tap(activity, login.findViewById(R.id.forgotPasswordView)!!)
        start.idle(5000) { activity.screen<SmsCodePromptFragment>() != null }
        val codeStep = activity.screen<SmsCodePromptFragment>()!!
        word(codeStep.binding.fabImageView)
        assertEquals("the code step's square", Integer.toHexString(inactive), Integer.toHexString(squareGround(codeStep.binding.submitButton, codeStep.binding.fabImageView)))
        val sent = start.backend.accounts.lastCode("79001234515")

        // "Send a new code" under the code field, tapped while its minute runs, sends none.
        val codes = start.backend.accounts.outbox.size
        start.tap(activity, codeStep.binding.resendView)
        assertTrue(codeStep.binding.resendView.text.toString(), codeStep.binding.resendView.text.matches(Regex("New code in \\d+ s")))
        // The countdown reads clearly under the field (contrast at least 4.5:1).
        codeStep.binding.resendView.let { assertReadable(it) }
        assertEquals(codes, start.backend.accounts.outbox.size)

        // A wrong code: the field says so and is cleared for the next one, and the app stays up.
        codeStep.binding.verificationCodeView.type(if (sent == "0000") "1111" else "0000")
        start.idle(3000) { codeStep.binding.codeInputLayout.error != null }
        assertEquals("Wrong code", codeStep.binding.codeInputLayout.error)
        assertEquals("", codeStep.binding.verificationCodeView.code)
        assertEquals(emptyList<Throwable>(), crashes)

        codeStep.binding.verificationCodeView.type(sent)
        start.idle(5000) { activity.screen<NewPasswordPromptFragment>() != null }
        activity.screen<NewPasswordPromptFragment>()!!.binding.run {
            assertEquals("the new password's square", Integer.toHexString(inactive), Integer.toHexString(squareGround(submitButton, fabImageView)))
            start.tap(activity, passwordEditText)
            typeHidden(activity, passwordEditText, showHideButton, "newsecret1")
            eyeWords(activity, showHideButton)
            word(fabImageView)
            start.tap(activity, submitButton)
        }
        // The login screen says what was done.
        start.idle(5000) { AppStart.tree(activity.window.decorView).contains("The new password is set") }
        assertTrue(AppStart.tree(activity.window.decorView), AppStart.tree(activity.window.decorView).contains("The new password is set"))
        auth.loginPerson("79001234515", "newsecret1").blockingAwait()
        start.idle(3000) { auth.getUser()?.phone != null }
        assertEquals("79001234515", auth.getUser()?.phone)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aStoreGetsItsRecoveryMailAndAnUnknownAddressIsRefused() {
        start.backend.accounts.addOrganization("depot@example.com", "secret1")
        val activity = openLogin("79001234516")
        val shown = shownTexts(activity)
        // "Forgot password?" on the Company tab with no e-mail typed asks for it on its own screen, which hands it back to the store page.
        start.tap(activity, activity.findViewById(R.id.tabStoreTextView)!!)
        val store = activity.screen<LoginStoreFragment>()!!.binding
        start.tap(activity, store.forgotPasswordText)
        start.idle(3000) { activity.screen<EmailPromptFragment>() != null }
        val step = activity.screen<EmailPromptFragment>()!!.binding
        // An address with no domain leaves the square grey, and a finger's tap on it sends nothing.
        start.typeKeys(step.emailEditText, "depot@")
        val grey = step.flatSubmit.background.constantState
        start.tap(activity, step.flatSubmit)
        assertEquals(listOf(grey, true, emptyList<String>()), listOf(step.flatSubmit.background.constantState, step.root.isShown, start.backend.accounts.recoveryMails))
        start.typeKeys(step.emailEditText, "example.com")
        assertNotEquals(grey, step.flatSubmit.background.constantState)
        val green = snackbarContrasts(activity, "The recovery email has been sent")
        start.tap(activity, step.flatSubmit)
        start.idle(8000) { "The recovery email has been sent" in shown }
        assertEquals(listOf("depot@example.com"), start.backend.accounts.recoveryMails)
        assertTrue(shown.toString(), "The recovery email has been sent" in shown)
        assertTrue("the snackbar reads ${green.toSet()}", green.isNotEmpty() && green.all { it >= 4.5 })
        // The store page now holds the address; one it doesn't know, typed there, is sent at once and refused.
        val page = activity.screen<LoginStoreFragment>()!!.binding
        assertEquals(listOf(null, "depot@example.com"), listOf(activity.screen<EmailPromptFragment>(), page.emailEditText.text.toString()))
        start.typeKeys(page.emailEditText, "\b\b\borg")
        val red = snackbarContrasts(activity, "Could not send the recovery email")
        start.tap(activity, page.forgotPasswordText)
        start.idle(8000) { "Could not send the recovery email" in shown }
        assertTrue(shown.toString(), "Could not send the recovery email" in shown)
        assertTrue("the snackbar reads ${red.toSet()}", red.isNotEmpty() && red.all { it >= 4.5 })
        assertEquals(listOf("depot@example.com"), start.backend.accounts.recoveryMails)
    }
}
