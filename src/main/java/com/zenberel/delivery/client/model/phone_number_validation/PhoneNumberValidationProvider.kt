package com.zenberel.delivery.client.model.phone_number_validation

import com.google.gson.GsonBuilder

import org.joda.time.DateTime

import requests.QuickRegistrationRequest
import requests.RequestCodeRequest
import requests.VerifyPhoneRequest

import ru.mibetec.base.model.network.ApiBuilder
import ru.mibetec.client.model.auth.OtpRetriever
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.SmsRequestContext

class PhoneNumberValidationProvider(
    apiBuilder: ApiBuilder,
    private val otpRetriever: OtpRetriever
) : PhoneNumberValidationRepository {

    /**
     * serializeNulls makes Gson send null request fields as explicit JSON nulls instead of
     * dropping them.
     */
    private val authApi: AuthApi = apiBuilder.createApi(AuthApi::class.java, gsonBuilder = GsonBuilder().serializeNulls())
    override var lastRequestTime: DateTime? = null

    override fun verifyPhoneNumber(phoneNumber: String, code: String) =
        authApi.verifyPhoneNumber(VerifyPhoneRequest(phoneNumber, code)).ignoreElement()

    override fun requestVerificationCode(phoneNumber: String, context: SmsRequestContext) =
        authApi.requestVerificationCode(RequestCodeRequest(phoneNumber, context.code)).doOnSuccess {
            lastRequestTime = DateTime.now()
            otpRetriever.start()
        }.ignoreElement()

    override fun quickRegistration(phoneNumber: String) = authApi.quickRegistration(QuickRegistrationRequest(phoneNumber))
}
