/*
 * Sends phone verification-code requests through an auth API whose JSON writes out null fields,
 * and records when the last request succeeded.
 */
package app.providers2

import com.google.gson.GsonBuilder
import io.reactivex.Completable
import network.ApiServiceFactory
import org.joda.time.DateTime
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.SmsRequestContext
import authrequest.VerifyPhoneNumberRequest2
import phonevalidation.AuthRepository

class AuthRepositoryImpl(
    apiBuilder: ApiServiceFactory
) : AuthRepository {

    /**
     * Updated only when a subscribed request succeeds; null until then.
     */
    var lastRequestTime: DateTime? = null
    val authApi: AuthApi

    init {
        val builder = GsonBuilder().serializeNulls()
        authApi = apiBuilder.createService(AuthApi::class.java, gsonBuilder = builder) as AuthApi
    }

    override fun sendVerificationCode(
        phoneNumber: String,
        context: SmsRequestContext
    ): Completable {

        // ignoreElement drops the response body, so callers see only completion or the error.
        return authApi.requestVerificationCode(VerifyPhoneNumberRequest2(phoneNumber, context.code))
            .doOnSuccess { lastRequestTime = DateTime.now() }
            .ignoreElement()
    }
}
