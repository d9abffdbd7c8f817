package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.content.Intent
import app.bankcard.BankCardProvider
import app.buildinfo.BuildConfig
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationProvider
import config.client.AppClientConfig
import dagger.android.AndroidInjector
import dagger.internal.Factory
import dagger.internal.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phone.PatternPhoneFormat
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.client.model.shared.SmsRequestContext
import testing.AppServices
import testing.Recorder
import testing.injectAsApp

/** Job 14: the order's contact phone is confirmed by the SMS code; a wrong code keeps the screen, the right one returns the phone. */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberValidationActivityTest {
    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun onlyTheSentCodeConfirmsThePhone() {
        runCatching { BuildConfig.setTestBuild(false) }
        val phone = "79001234514"
        val validation = PhoneNumberValidationProvider(services.factory, Recorder().of<OtpRetriever>())
        validation.requestVerificationCode(phone, SmsRequestContext.CREATE_ORDER).blockingAwait()
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("verification_code_length" to "4"))
        }
        val intent = Intent(services.context, PhoneNumberValidationActivity::class.java)
            .putExtra(PhoneNumberValidationFragment.EXTRA_PHONE_NUMBER, phone)
            .putExtra("sms_request_context", SmsRequestContext.CREATE_ORDER)
        val controller = Robolectric.buildActivity(PhoneNumberValidationActivity::class.java, intent)
        controller.get().injectAsApp(AndroidInjector { fragment ->
            if (fragment is PhoneNumberValidationFragment) {
                fragment.strings = services.strings
                fragment.presenter = PhoneNumberValidationFactory(null, Provider { services.strings }, Provider { PatternPhoneFormat(5) },
                    Provider { config }, Provider { Recorder().of<BankCardProvider>() }, Provider { validation },
                    Factory { fragment }, Provider { Recorder().of<AuthProvider>() },
                    Provider { OneTimePasswordObservable(services.context) }, 0).get() as PhoneNumberValidationPresenter
            }
        })
        val activity = controller.setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhoneNumberValidationFragment>().single()

        val sent = services.backend.accounts.lastCode(phone)
        fragment.binding.verificationCodeView.code = if (sent == "0000") "1111" else "0000"
        services.idleUntil { fragment.presenter.errorCode > 0 }
        assertEquals(1, fragment.presenter.errorCode)
        assertEquals(false, activity.isFinishing)

        fragment.binding.verificationCodeView.code = sent
        services.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(phone, shadowOf(activity).resultIntent.getStringExtra(PhoneNumberValidationFragment.EXTRA_PHONE_NUMBER))
    }
}
