/*
 * Pulls an OTP code out of incoming SMS text and pushes it to subscribers of otpStream. Each code
 * request from the auth provider restarts the SMS retriever. The broadcast side then calls
 * onSmsReceived, which looks for a run of digits of the configured length and updates otp.
 */
package ru.mibetec.client.ui.auth

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import io.reactivex.subjects.PublishSubject
import ru.mibetec.client.model.auth.AuthProvider2
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.model.appconfig.AppConfigProvider2

/** Helper class to retrieve OTP code received via an external app such as GMS */
class AndroidOtpRetriever(
    private val retrieverClient: SmsRetrieverClient,
    private val authProvider: AuthProvider2,
    appConfigProvider: AppConfigProvider2
) : OtpRetriever {

    private val codeLength = appConfigProvider.appConfig.otpCodeLength
    private val otpSubject = PublishSubject.create<String>()
    override val otpStream = otpSubject

    override var otp: String? = null

    init {
        authProvider.observeCodeRequests()
            .subscribe {
                startRetriever()
            }
    }

    override fun startRetriever() {
        retrieverClient.startSmsRetriever()
    }

    override fun onSmsReceived(sms: String) {
        val codeExtracted = extractCode(sms, codeLength)
        if (codeExtracted != null) {
            otp = codeExtracted
            otpSubject.onNext(codeExtracted)
        } else {
            // A message without a code clears the last value but emits nothing on otpStream.
            otp = null
        }
    }

    /**
     * Find the first sequence of [length] digits in the message
     */
    private fun extractCode(text: String, length: Int): String? {
        // With codeLength 4, the text "Code 123456" yields "1234", because the match is not
        // bounded by non-digits.
        val regex = "(\\d{$length})".toRegex()
        return regex.find(text)?.value
    }

}
