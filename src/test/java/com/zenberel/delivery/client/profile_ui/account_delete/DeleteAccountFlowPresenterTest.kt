package com.zenberel.delivery.client.profile_ui.account_delete

import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptFragment
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity.ProfileFragmentType
import com.zenberel.delivery.client.ui.profile.ProfileIntentFactory
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart
import testing.drag
import testing.tap
import testing.type

/** Job 54: "Delete the account" on the personal data screen asks for the SMS code sent to the phone; a wrong code is refused, the right one deletes the account and logs out. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountFlowPresenterTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theAccountIsDeletedWithTheCodeSentToThePhone() {
        start.signIn("79001234567")
        start.chooseRegion()
        // The personal data screen as the profile's item opens it.
        val edit = Robolectric.buildActivity(ProfileActivity::class.java,
            ProfileIntentFactory.createIntent(start.app, ProfileFragmentType.PERSONAL_DATA)).setup().visible().get()
        start.idle(1000)
        // "Delete the account" stands below the fields: a finger drags the form up to it.
        start.drag(edit, edit.findViewById(android.R.id.content)!!, -1200)
        start.tap(edit, "Delete the account")
        assertTrue(edit.isFinishing)
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        val prompt = { AppStart.allFragments(delete.supportFragmentManager).filterIsInstance<SmsCodePromptFragment>().firstOrNull { it.isResumed } }
        start.idle(3000) { prompt() != null && start.backend.accounts.lastCode("79001234567") != null }
        val code = start.backend.accounts.lastCode("79001234567")!!
        fun enter(value: String) = prompt()!!.binding.run {
            verificationCodeView.type(value)
            start.tap(delete, submitButton)
        }

        enter(if (code == "0000") "1111" else "0000")
        start.idle(3000) { "Could not delete the account" in AppStart.tree(delete.window.decorView) }
        assertTrue(AppStart.tree(delete.window.decorView), "Could not delete the account" in AppStart.tree(delete.window.decorView))
        assertTrue(start.app.sessionRepository.hasUser())

        // The wrong code deleted key by key, and the right one typed.
        enter("\b\b\b\b" + code)
        start.idle(3000) { !start.app.sessionRepository.hasUser() }
        assertFalse(start.app.sessionRepository.hasUser())
        // The stand-in no longer knows the phone: logging in with it is refused.
        val login = (URL(start.backend.url() + "/api/client/2.146/login-person").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"phone": "79001234567", "password": "secret1"}""".toByteArray()) }
            (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()
        }
        assertTrue(login, login.contains("error"))
    }
}
