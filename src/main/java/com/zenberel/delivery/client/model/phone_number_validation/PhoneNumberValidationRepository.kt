package com.zenberel.delivery.client.model.phone_number_validation

import app.auth.UserCreatedResponse
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.DateTime
import ru.mibetec.client.model.shared.SmsRequestContext

/**
 * Confirms a contact phone by SMS code; lastRequestTime is when the last code was sent.
 */
interface PhoneNumberValidationRepository {
    var lastRequestTime: DateTime?

    fun verifyPhoneNumber(phoneNumber: String, code: String): Completable

    fun requestVerificationCode(phoneNumber: String, context: SmsRequestContext): Completable

    fun quickRegistration(phoneNumber: String): Single<UserCreatedResponse>
}
