/*
 * Turns a received broadcast into a one-time-password callback. The lambda constructor tags the
 * receiver with kind 3, and onReceive acts only for that kind: it reads the "code" string extra,
 * wraps it in OneTimePasswordCode and OneTimePasswordValue, and hands it to the lambda.
 */
package app.common.contract

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenberel.delivery.client.model.otp.OneTimePasswordCode
import com.zenberel.delivery.client.model.otp.OneTimePasswordValue

class AppBroadcastReceiver(val target: Any, val kind: Int) : BroadcastReceiver() {

    constructor(callback: (OneTimePasswordValue) -> Unit) : this(callback, 3)

    override fun onReceive(ctx: Context, intent: Intent) {
        when (kind) {
            3 -> {
                val code = intent.getStringExtra("code")
                    ?: throw IllegalStateException("extra 'code' is required")
                val otpCode = OneTimePasswordCode(code)
                val value = OneTimePasswordValue(otpCode)
                (target as (OneTimePasswordValue) -> Unit).invoke(value)
            }
        }
    }
}
