/*
 * Sends phone-verification and quick-registration requests through the remote auth API. Requesting
 * a code records the send time in lastRequestTime and starts the OTP retriever. The verify and
 * code-request calls report only completion or error, while quick registration returns the API
 * result unchanged.
 */
package com.zenberel.delivery.client.model.phone_number_validation

import com.google.gson.GsonBuilder

import org.joda.time.DateTime

import authrequest.QuickRegistrationRequest
import authrequest.VerifyPhoneNumberRequest
import authrequest.VerifyPhoneNumberRequest2
import network.ApiServiceFactory

import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.SmsRequestContext

class PhoneNumberValidationProvider(
    apiBuilder: ApiServiceFactory,
    private val otpRetriever: OtpRetriever
) : PhoneNumberValidationRepository {

    /**
     * Built with null-serializing Gson, so null request fields are sent as explicit JSON nulls.
     */
    private val authApi = ApiServiceFactory.createService(apiBuilder, AuthApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as AuthApi
    override var lastRequestTime: DateTime? = null

    override fun verifyPhoneNumber(phoneNumber: String, code: String) =
        authApi.verifyPhoneNumber(VerifyPhoneNumberRequest(phoneNumber, code)).ignoreElement()

    override fun requestVerificationCode(phoneNumber: String, context: SmsRequestContext) =
        authApi.requestVerificationCode(VerifyPhoneNumberRequest2(phoneNumber, context.code)).doOnSuccess {
            lastRequestTime = DateTime.now()
            otpRetriever.startRetriever()
        }.ignoreElement()

    override fun quickRegistration(phoneNumber: String) = authApi.quickRegistration(QuickRegistrationRequest(phoneNumber))
}
