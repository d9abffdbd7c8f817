package ru.mibetec.client.ui.auth

import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 13: the SMS Retriever's broadcast reaches the manifest receiver, which App's component injects, and its code reaches the app's retriever. */
@RunWith(RobolectricTestRunner::class)
class SmsBroadcastReceiverTest {
    private val start = AppStart()
    private val receiver = SmsBroadcastReceiver()

    @After
    fun stop() = start.stop()

    private fun deliver(statusCode: Int, message: String?) {
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(start.app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
        if (message != null) sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        receiver.onReceive(start.app, sms)
    }

    @Test
    fun verificationSmsGivesItsCodeToTheRetriever() {
        deliver(CommonStatusCodes.SUCCESS, "<#> Your code: 4829. Do not share it. FA+9qCX9VSu")
        assertEquals("4829", receiver.otpRetriever.otp)
    }

    @Test
    fun timeoutsAndBroadcastsWithoutAMessageAreIgnored() {
        deliver(CommonStatusCodes.TIMEOUT, "Your code: 4829")
        deliver(CommonStatusCodes.SUCCESS, null)
        assertNull(receiver.otpRetriever.otp)
    }
}
