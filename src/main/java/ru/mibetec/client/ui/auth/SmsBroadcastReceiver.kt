/*
 * Listens for the SMS-retrieved broadcast and passes the message text of a successful retrieval to
 * the injected OtpRetriever. Other actions, failed statuses and missing message text are ignored.
 */
package ru.mibetec.client.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.android.DaggerBroadcastReceiver
import javax.inject.Inject
import ru.mibetec.client.model.auth.OtpRetriever

/** Exposed BroadcastReceiver, which listens for SMS messages. */
class SmsBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var otpRetriever: OtpRetriever

    override fun onReceive(context: Context, intent: Intent) {
        // Runs the Dagger injection, so otpRetriever can only be used after this call.
        super.onReceive(context, intent)
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            // A matching intent without extras throws here.
            val extras = intent.extras!!
            val status = extras[SmsRetriever.EXTRA_STATUS] as Status
            if (status.statusCode == CommonStatusCodes.SUCCESS) {
                (extras[SmsRetriever.EXTRA_SMS_MESSAGE] as? String)?.let {
                    otpRetriever.onSmsReceived(it)
                }
            }
        }
    }


}
