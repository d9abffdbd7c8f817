package phonevalidation

import io.reactivex.Completable
import ru.mibetec.client.model.shared.SmsRequestContext

/** Sends the SMS with a one-time code that confirms a phone number, for what [SmsRequestContext] says. */
interface AuthRepository {
    fun sendVerificationCode(phoneNumber: String, context: SmsRequestContext): Completable
}
