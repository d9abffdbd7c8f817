package auth

import app.auth.UserCreatedResponse
import app.auth.session.AuthResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.SmsRequestContext

/**
 * The signed-in client's account: the cached user, login, registration and phone verification.
 * app.auth.session.AuthRepository implements it.
 */
interface AuthProvider {
    fun hasUser(): Boolean

    /** Signed in: a client's profile is stored. */
    fun isAuthorized(): Boolean

    /** Each login (true) and logout (false) from now on. */
    fun observeAuthorization(): Observable<Boolean>

    fun getUser(): User?

    fun observeUserChanges(): Observable<ValueHolder<User>>

    fun refreshUser(): Single<ValueHolder<User>>

    fun confirmPhoneNumber(phoneNumber: String, code: String): Completable

    fun validateRegistration(phoneNumber: String?, password: String?, name: String?): Completable

    fun authenticateWithUrl(url: String): Single<String>

    fun sendPhoneVerificationCode(phoneNumber: String, context: SmsRequestContext): Completable

    fun loginPerson(phoneNumber: String, password: String): Completable

    fun loginStore(email: String, password: String): Completable

    fun login(response: UserCreatedResponse): Completable

    fun requestStorePasswordRecovery(email: String): Single<*>

    fun changePersonPassword(phoneNumber: String, password: String): Completable

    fun registerPerson(phoneNumber: String, code: String, password: String, name: String): Single<AuthResult>
}
