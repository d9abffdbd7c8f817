/*
 * Checks that an SMS Retriever broadcast sent to the app reaches its receiver. A successful
 * message carrying the server's code confirms the phone on the open code screen, which finishes
 * with RESULT_OK and the phone number. A timeout status, or a success with no message, leaves the
 * receiver's otp null.
 */
package ru.mibetec.client.ui.auth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment
import com.zenberel.delivery.client.ui.phone_number_validation.openCodeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/** Job 13: the SMS Retriever's broadcast reaches the manifest receiver, which App's component injects, and its code fills the open code screen. */
@RunWith(RobolectricTestRunner::class)
class SmsBroadcastReceiverTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * The package limits delivery to this app. The message extra is left out when null, so the
     * receiver sees a success status with no text.
     */
    private fun sms(statusCode: Int, message: String?): Intent {
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(start.app.packageName)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
        if (message != null) sms.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        return sms
    }

    @Test
    fun theVerificationSmsConfirmsThePhoneOnTheOpenCodeScreen() {
        val phone = "79001234513"
        val activity = start.openCodeScreen(phone).requireActivity()

        // Granted before sending, so a receiver guarded by this permission is not skipped.
        shadowOf(start.app).grantPermissions("com.google.android.gms.auth.api.phone.permission.SEND")
        // The code in the text is the backend's last code for this phone, so the server accepts
        // it.
        start.app.sendBroadcast(sms(CommonStatusCodes.SUCCESS, "<#> Your code: ${start.backend.accounts.lastCode(phone)}. FA+9qCX9VSu"))
        // Waits up to 3000 ms for the code screen to finish itself.
        start.idle(3000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(phone, shadowOf(activity).resultIntent.getStringExtra(PhoneNumberValidationFragment.EXTRA_PHONE_NUMBER))
    }

    @Test
    fun timeoutsAndBroadcastsWithoutAMessageAreIgnored() {
        // Built and called directly rather than through a broadcast.
        val receiver = SmsBroadcastReceiver()
        receiver.onReceive(start.app, sms(CommonStatusCodes.TIMEOUT, "Your code: 4829"))
        receiver.onReceive(start.app, sms(CommonStatusCodes.SUCCESS, null))
        // Neither broadcast may set an otp.
        assertNull(receiver.otpRetriever.otp)
    }
}
