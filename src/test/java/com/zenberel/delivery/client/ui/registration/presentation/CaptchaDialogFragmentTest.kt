package com.zenberel.delivery.client.ui.registration.presentation

import android.webkit.WebView
import calls.ChoiceCallback
import android.widget.TextView
import com.zenberel.delivery.client.R
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.shared.SmsRequestContext
import testing.AppStart
import testing.tap
import testing.captchaAnswer

/**
 * Job 12: a second SMS code to one phone for one purpose within a minute needs a captcha; the main screen shows the captcha page that
 * the stand-in serves, and the request waits for the dialog's outcome.
 */
@RunWith(RobolectricTestRunner::class)
class CaptchaDialogFragmentTest {
    private val start = AppStart()
    private val phone = "79001234513"

    @After
    fun stop() = start.stop()

    /** Asks twice for a code, lets [act] answer the captcha dialog that the main screen shows, and returns the second request's outcome. */
    private fun request(act: (CaptchaDialogFragment, WebView) -> Unit): Result<Unit> {
        start.chooseRegion()
        val main = start.launchMain()
        val auth = start.app.sessionRepository
        auth.sendPhoneVerificationCode(phone, SmsRequestContext.SIGNUP).blockingAwait()
        val pending = Executors.newSingleThreadExecutor().submit<Result<Unit>> {
            runCatching { auth.sendPhoneVerificationCode(phone, SmsRequestContext.SIGNUP).blockingAwait() }
        }
        start.idle(10000) { main.supportFragmentManager.findFragmentByTag("captcha_dialog_fragment")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("captcha_dialog_fragment") as CaptchaDialogFragment
        val page = dialog.requireView().findViewById<WebView>(R.id.webView)!!
        assertEquals("Confirm that you are not a robot", dialog.requireView().findViewById<TextView>(R.id.titleText)!!.text.toString())
        act(dialog, page)
        start.idle(3000) { pending.isDone }
        return pending.get(30, TimeUnit.SECONDS)
    }

    @Test
    fun solvedCaptchaClosesTheDialogAndTheCodeIsSentAgain() {
        var solved = 0
        val result = request { dialog, page ->
            dialog.captchaManager.subject.filter { it == ChoiceCallback.SOLVED }.subscribe { solved++ }
            val next = captchaAnswer(page) { it + 3 }
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, next)
        }
        result.getOrThrow()
        assertEquals(2, start.backend.accounts.outbox.size)
        // The waiting request hears the outcome once.
        assertEquals(1, solved)
    }

    @Test
    fun aWrongAnswerKeepsTheDialogAndClosingItFailsTheRequestWithTheCaptchaError() {
        val result = request { dialog, page ->
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, captchaAnswer(page) { it + 4 })
            assertTrue(dialog.isAdded)
            start.tap(dialog.requireActivity(), dialog.requireView().findViewById<android.view.View>(R.id.backButton)!!)
        }
        assertEquals(ApiErrorType.REQUIRED_CAPTCHA.raw(), (result.exceptionOrNull() as ApiException).message)
        assertEquals(1, start.backend.accounts.outbox.size)
    }
}
