package ru.mibetec.client.ui.auth

import android.content.Context
import appconfig.AppConfigProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import io.reactivex.subjects.PublishSubject
import ru.mibetec.client.model.auth.OtpRetriever

/**
 * The OtpRetriever that phone number validation starts after each code request: Google Play's SMS
 * retriever, taking the first run of as many digits as the client config's verification code length.
 */
class SmsCodeRetriever(
    private val context: Context,
    private val appConfigProvider: AppConfigProvider,
) : OtpRetriever {

    override val otpStream = PublishSubject.create<String>()
    override var otp: String? = null

    override fun startRetriever() {
        SmsRetriever.getClient(context).startSmsRetriever()
    }

    override fun onSmsReceived(sms: String) {
        val codeLength = appConfigProvider.getAppClientConfig().getInt(4, "verification_code_length")
        otp = Regex("\\d{$codeLength}").find(sms)?.value
        otp?.let(otpStream::onNext)
    }
}
