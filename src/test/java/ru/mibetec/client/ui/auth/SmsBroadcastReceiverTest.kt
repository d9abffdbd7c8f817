package ru.mibetec.client.ui.auth

import android.app.Application
import android.content.Intent
import android.os.Looper
import appconfig.AppConfigProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import config.client.AppClientConfig
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country

/** Job 13: the SMS Retriever's broadcast reaches the manifest receiver, which hands the message to the app's OtpRetriever. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SmsBroadcastReceiverTest.SmsApp::class)
class SmsBroadcastReceiverTest {

    /** Injects the receiver with the retriever that phone validation starts, as the app's component hands it on. */
    class SmsApp : Application(), HasAndroidInjector {
        val retriever by lazy {
            SmsCodeRetriever(this, object : AppConfigProvider {
                override fun refreshAppServerConfig(): Single<*> = Single.just(Unit)
                override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("verification_code_length" to "6"))
                override fun getAppServerConfig() = throw UnsupportedOperationException()
                override val appServerConfigNetworkResource get() = throw UnsupportedOperationException()
                override val appClientConfigNetworkResource get() = throw UnsupportedOperationException()
            })
        }
        override fun androidInjector() = AndroidInjector<Any> { (it as SmsBroadcastReceiver).otpRetriever = retriever }
    }

    private val app = RuntimeEnvironment.getApplication() as SmsApp
    private val codes = app.retriever.otpStream.test()

    private fun deliver(statusCode: Int, message: String?) {
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
        if (message != null) sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        app.sendBroadcast(sms)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun verificationSmsGivesItsCodeToTheRetriever() {
        deliver(CommonStatusCodes.SUCCESS, "<#> Your code: 482913. Do not share it. FA+9qCX9VSu")
        assertEquals("482913", app.retriever.otp)
        codes.assertValues("482913")
    }

    @Test
    fun timeoutsAndBroadcastsWithoutAMessageAreIgnored() {
        deliver(CommonStatusCodes.TIMEOUT, "Your code: 482913")
        deliver(CommonStatusCodes.SUCCESS, null)
        assertNull(app.retriever.otp)
        codes.assertNoValues()
    }
}
