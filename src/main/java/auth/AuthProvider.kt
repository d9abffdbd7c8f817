package auth

import app.auth.UserCreatedResponse
import app.auth.session.AuthResult
import app.editparams.EmailEditParams
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.CompletableTransformer
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.SmsRequestContext

/**
 * The signed-in client's account: the cached user, login, registration and phone verification.
 * app.auth.session.AuthRepository implements it.
 */
interface AuthProvider {
    fun hasUser(): Boolean

    /** True once a login or registration in this process has made the session active. */
    val shouldGreetUser: Boolean

    /** Signed in: a client's profile is stored. */
    fun isAuthorized(): Boolean

    /** Each login (true) and logout (false) from now on. */
    fun observeAuthorization(): Observable<Boolean>

    fun getUser(): User?

    /** Each login and logout from now on, with the user then stored (no network call). */
    val userStates: Observable<ValueHolder<User>>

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

    /** The stored user; throws when nobody is signed in. */
    fun requireUser(): User

    /** Reloads the user once the upstream completes. */
    fun refreshUserSingleTransformer(): CompletableTransformer

    /** Logs out on the server, then drops the local user and session. */
    fun chainLogout(): Completable

    /** Deletes the account; the code is the one sent by SMS. */
    fun deleteAccount(code: String): Completable

    suspend fun deleteAccount()

    suspend fun updatePersonalData(name: String?, middlename: String?, surname: String?, email: String?): User

    fun editProfile(params: EmailEditParams): Single<User>

    fun getApi(): AuthApi
}
