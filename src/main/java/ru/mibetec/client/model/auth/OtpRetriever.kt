package ru.mibetec.client.model.auth

import io.reactivex.Observable

/**
 * Reads the one-time code from the verification SMS: startRetriever waits for the message,
 * onSmsReceived takes it in and otpStream emits each code found.
 */
interface OtpRetriever {
    val otpStream: Observable<String>
    var otp: String?
    fun startRetriever()
    fun onSmsReceived(sms: String)
}
