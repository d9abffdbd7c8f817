/*
 * Builds SmsCodePromptPresenter from Recorder fakes and a config whose code length is 6, then
 * checks that attaching tells the view that length. A shorter code keeps submit inactive. A code
 * of full length is verified through the listener without any submit click.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import android.os.Looper
import app.localization.Strings
import app.buildinfo.BuildConfig
import appconfig.AppConfigProvider
import auth.AuthProvider
import build.BuildParameters
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import config.client.AppClientConfig
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.PatternPhoneFormat
import ru.mibetec.base.model.country.Country
import testing.Recorder

/** Job 9, SMS-code step: the code is checked on its own once it has the configured length. */
@RunWith(RobolectricTestRunner::class)
class SmsCodePromptTest {

    /**
     * Recorder.of fakes log their calls as text into calls, for example "setTargetCodeLength(6)".
     * The listener appends to the same list, so its entries interleave with the view's calls in
     * order.
     */
    private val recorder = Recorder()
    private val events = recorder.calls

    private val listener = object : SmsCodePromptListener {
        override fun onCodeVerified() { events += "verified" }
        override fun onSmsCodePromptBackPress() {}
        override fun codeVerifyFailed(th: Throwable) = false
        override fun verifyCode(code: String): Completable {
            events += "verify $code"
            return Completable.complete()
        }
    }

    /**
     * Every member is delegated to a recorded fake except getAppClientConfig, which supplies
     * verification_code_length "6".
     */
    private val config = object : AppConfigProvider by recorder.of<AppConfigProvider>() {
        override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("verification_code_length" to "6"))
    }

    @Test
    fun codeOfTheConfiguredLengthIsVerifiedAtOnce() {
        // A store build, as App.attachBaseContext sets it once (another test may have set it in this JVM).
        if (runCatching { BuildConfig.isTestBuild() }.isFailure) BuildParameters.isTestBuild = false
        val presenter = SmsCodePromptPresenter(recorder.of<AuthProvider>(), "79001234567", recorder.of<Strings>(), listener,
            config, PatternPhoneFormat(0), OneTimePasswordObservable(RuntimeEnvironment.getApplication()))
        presenter.attachView(recorder.of<SmsCodePromptView>())
        assertTrue(events.contains("setTargetCodeLength(6)"))

        events.clear()
        presenter.codeTextChanged("1234")
        // Four of six digits hide the input error and leave submit inactive, with no verify call.
        assertEquals(listOf("hideInputError", "setSubmitInactive"), events)

        events.clear()
        presenter.codeTextChanged("123456")
        // Each round idles the main looper. Once "verified" is present, a round ends without
        // sleeping, so the remaining rounds cost little.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ("verified" in events) return@repeat
            Thread.sleep(20)
        }
        // take(3) leaves out "verified" and anything else that follows the verify call.
        assertEquals(listOf("hideInputError", "setSubmitActive", "verify 123456"), events.take(3))
        assertTrue("verified" in events)
    }
}
