package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.model.shared.SmsRequestContext
import testing.AppStart
import testing.tap
import testing.assertReadable
import testing.withText
import testing.type

/**
 * Job 14: the order's contact phone is confirmed by the SMS code that the button under the code field asks for; a wrong code
 * typed in is refused in a message and cleared, the right one returns the phone.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneNumberValidationActivityTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onlyTheSentCodeConfirmsThePhone() {
        val phone = "79001234514"
        val fragment = start.openCodeScreen(phone)
        val activity = fragment.requireActivity()
        val sent = start.backend.accounts.lastCode(phone)
        assertSame(fragment.binding.resendButton, withText(fragment.requireView(), "Send the code again"))
        // The button, the minute's countdown under the field and, the minute over, "Check the code" read clearly (contrast at least 4.5:1).
        assertReadable(fragment.binding.resendButton)
        assertReadable(fragment.binding.statusText)

        val codeView = fragment.binding.verificationCodeView
        codeView.type(if (sent == "0000") "1111" else "0000")
        val message = "Wrong code"
        val snackbar = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        start.idle(3000) { snackbar() != null }
        assertEquals(message, snackbar())
        assertFalse(activity.isFinishing)
        // The wrong code is cleared, so that the right one can be typed in.
        assertEquals("", codeView.code)
        assertReadable(activity.findViewById(com.google.android.material.R.id.snackbar_text)!!)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61))
        assertEquals("Check the code", fragment.binding.statusText.text.toString())
        assertReadable(fragment.binding.statusText)

        codeView.type(sent)
        start.idle(3000) { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(phone, shadowOf(activity).resultIntent.getStringExtra(PhoneNumberValidationFragment.EXTRA_PHONE_NUMBER))
    }
}

/**
 * The code screen, opened from the main screen as the order confirmation opens it (ZenreRixConfirmationFragment.openOtpScreen),
 * and its code asked for with the "Send the code again" button, tapped where it is drawn under the code field.
 */
fun AppStart.openCodeScreen(phone: String): PhoneNumberValidationFragment {
    chooseRegion()
    launchMain()
    val intent = Intent(app, PhoneNumberValidationActivity::class.java).putExtra("phone_number", phone)
        .putExtra("should_add_card", false).putExtra("sms_request_context", SmsRequestContext.CREATE_ORDER)
    val activity = Robolectric.buildActivity(PhoneNumberValidationActivity::class.java, intent).setup().get()
    val fragment = activity.supportFragmentManager.fragments.filterIsInstance<PhoneNumberValidationFragment>().single()
    tap(activity, fragment.binding.resendButton)
    idle(3000) { backend.accounts.outbox.any { it[0] == phone } }
    check(backend.accounts.outbox.any { it[0] == phone }) { "No code was sent to $phone" }
    return fragment
}
