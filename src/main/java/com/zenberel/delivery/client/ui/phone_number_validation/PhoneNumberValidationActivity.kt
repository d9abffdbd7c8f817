/*
 * Hosts the phone verification code screen. It reads the phone number, the add-card flag and the
 * SMS request context from its launch intent and installs PhoneNumberValidationFragment as the
 * root. Back presses finish it with RESULT_CANCELED.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.FragmentAnimation
import app.core.context.BaseFragmentActivity
import ru.mibetec.client.model.shared.SmsRequestContext

class PhoneNumberValidationActivity : BaseFragmentActivity() {
    override fun getContainerId(): Int = R.id.activity_content_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_content)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment. The extras!! calls throw if the intent has no extras.
        if (savedInstanceState == null) {
            val phoneNumber = intent.extras!!.getString(PhoneNumberValidationFragment.EXTRA_PHONE_NUMBER, null)
            val shouldAddCard = intent.extras!!.getBoolean(PhoneNumberValidationFragment.EXTRA_NEED_ADD_CARD, false)

            // API 33 added the typed getSerializable overload; older versions use the untyped call
            // with a safe cast. A missing or wrongly typed context fails at once.
            val context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.extras!!.getSerializable("sms_request_context", SmsRequestContext::class.java)
            } else {
                intent.extras!!.getSerializable("sms_request_context") as? SmsRequestContext
            } ?: throw IllegalStateException("no context received")

            val fragment = PhoneNumberValidationFragment.newInstance(phoneNumber, shouldAddCard, context)
            replaceRoot(
                fragment,
                FragmentAnimation.NONE
            )
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra(PhoneNumberValidationFragment.EXTRA_IS_PAYMENT_ERROR, false)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    companion object {

        const val resultNone = Activity.RESULT_CANCELED

    }
}
