package app.auth.session

import authrequest.ChangePersonPasswordRequest
import authrequest.DeleteClientAccountRequest
import authrequest.LoginRequest
import authrequest.LoginRequest2
import authrequest.PasswordRecoveryRequest
import authrequest.ProfileEditRequest
import authrequest.ProfileEditRequest2
import authrequest.RegisterPersonRequest
import authrequest.ValidateRegistrationRequest
import authrequest.VerifyPhoneNumberRequest2
import authrequest.VerifyPhoneNumberRequest
import app.auth.UserCreatedResponse
import app.compose.order.RemoteSyncCache
import app.editparams.EmailEditParams
import app.session.SessionProvider
import auth.AuthProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.CompletableTransformer
import kotlinx.coroutines.rx2.await
import io.reactivex.subjects.PublishSubject
import profile.StringsHolder
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.SmsRequestContext

class AuthRepository internal constructor(
    private val api: AuthApi,
    val networkResource: RemoteSyncCache,
    private val errorMessageMapper: StringsHolder,
    val sessionProvider: SessionProvider,
    globalApiErrorHandler: GlobalApiErrorHandlerContract,
) : AuthProvider {

    /**
     * True from a successful code request until confirmation succeeds or the next login/logout
     * change clears it.
     */
    var isVerifying: Boolean = false

    var isSessionActive: Boolean = false

    val refreshSignal = PublishSubject.create<ValueHolder<User>>()
    override val userStates: Observable<ValueHolder<User>>

    val pendingSubject = PublishSubject.create<Any>()

    init {
        // Starts from an empty holder that is skipped, so only login/logout changes are delivered,
        // to every subscriber alike (shared: a later subscriber does not take the next user update
        // for a login).
        userStates = refreshSignal
            .startWith(ValueHolder<User>(null))
            .distinctUntilChanged { previous, current -> (previous.value == null) == (current.value == null) }
            .skip(1)
            .share()

        // Any login or logout resets the verification flag. isSessionActive stays false until the
        // first change arrives, because the initial holder is skipped.
        userStates.subscribe { state ->
            isVerifying = false
            isSessionActive = state.value != null
        }

        // Each user the cache stores or drops (login, registration, logout) is pushed as a change.
        networkResource.observe().subscribe { SessionFunction(this, 8).invoke(it) }

        // A not_logged_in answer (the server no longer knows the session) pushes an empty holder.
        // This reads as a logout only if a user was present, since duplicate empty states are
        // filtered out; other API errors (a wrong code, a refused promo code) leave the session.
        globalApiErrorHandler.registerCallback { error ->
            if (error.apiErrors.any { it.apiErrorType == ApiErrorType.NOT_LOGGED_IN }) refreshSignal.onNext(ValueHolder(null))
            GlobalApiErrorHandlerContract.Action.NO_ACTION
        }
    }

    override val shouldGreetUser: Boolean get() = isSessionActive

    override fun hasUser(): Boolean = (getUser() != null)

    override fun isAuthorized(): Boolean = hasUser()

    override fun observeAuthorization(): Observable<Boolean> = userStates.map { it.value != null }

    override fun getUser(): User? = networkResource.getData() as User?

    /**
     * Each subscription triggers a fresh network update, then relays later pushes such as
     * error-driven logouts.
     */
    override fun observeUserChanges(): Observable<ValueHolder<User>> =
        refreshSignal.startWith(refreshUser().toObservable())

    override fun refreshUser(): Single<ValueHolder<User>> = networkResource.update()
        .map { ValueHolder<User>(it.data as User?) }
        .onErrorResumeNext { Single.error(it) }

    /**
     * Token and phone are stored only on success. A failed confirmation leaves the session
     * untouched and isVerifying unchanged.
     */
    override fun confirmPhoneNumber(phoneNumber: String, code: String): Completable =
        api.verifyPhoneNumber(
            VerifyPhoneNumberRequest(phoneNumber = phoneNumber,
                securityCode = code
            )
        )
            .doOnSuccess { response ->
                response.session?.let(sessionProvider::setSession)
                isVerifying = false
            }
            .ignoreElement()

    override fun validateRegistration(phoneNumber: String?, password: String?, name: String?): Completable =
        api.validateRegistrationParameters(
            ValidateRegistrationRequest(
                phoneNumber = phoneNumber,
                password = password,
                name = name
            )
        )
            .flatMapCompletable {
                // Emitted only after the server accepts the parameters. Null arguments are passed
                // through as they are.
                Completable.fromAction { pendingSubject.onNext(Triple(phoneNumber, password, name)) }
            }

    /**
     * The token is appended with no separator, so url "base/" and token "t1" give "base/t1".
     */
    override fun authenticateWithUrl(url: String): Single<String> =
        api.createAuthToken()
            .map { it.getAuthToken() }
            .map { token -> "$url$token" }

    override fun sendPhoneVerificationCode(phoneNumber: String, context: SmsRequestContext): Completable =
        api.requestVerificationCode(
            VerifyPhoneNumberRequest2(
                phoneNumber = phoneNumber,
                context = context.code
            )
        )
            .doOnSuccess { isVerifying = true }
            .ignoreElement()

    /**
     * The session comes with the login response; the user it carries is saved before this
     * completes.
     */
    override fun loginPerson(phoneNumber: String, password: String): Completable =
        api.loginPerson(LoginRequest(phoneNumber, password))
            .flatMapCompletable { SessionFunction(this, 4).invoke(it) as Completable }

    /**
     * A store login answers with no profile, so the user is loaded again after it.
     */
    override fun loginStore(email: String, password: String): Completable =
        api.loginStore(LoginRequest2(email, password))
            .flatMapCompletable { SessionFunction(this, 7).invoke(it) as Completable }

    /**
     * After a quick registration the session is live; the user is loaded again.
     */
    override fun login(response: UserCreatedResponse): Completable = SessionFunction(this, 7).invoke(response) as Completable

    override fun requestStorePasswordRecovery(email: String): Single<*> =
        api.requestStorePasswordRecovery(PasswordRecoveryRequest(email))

    override fun changePersonPassword(phoneNumber: String, password: String): Completable =
        api.changePersonPassword(ChangePersonPasswordRequest(phoneNumber, password)).ignoreElement()

    /**
     * A failure the server reports comes as a Failure value, not as an error.
     */
    @Suppress("UNCHECKED_CAST")
    override fun registerPerson(phoneNumber: String, code: String, password: String, name: String): Single<AuthResult> =
        api.registerPerson(RegisterPersonRequest(phoneNumber, code, password, name))
            .flatMap { SessionFunction(this, 1).invoke(it) as Single<AuthResult> }

    override fun requireUser(): User = requireNotNull(getUser())

    override fun refreshUserSingleTransformer(): CompletableTransformer =
        CompletableTransformer { upstream -> upstream.andThen(refreshUser().ignoreElement()) }

    override fun chainLogout(): Completable =
        api.logout().flatMapCompletable { SessionFunction(this, 2).invoke(it) as Completable }

    override fun deleteAccount(code: String): Completable =
        api.deleteAccount(DeleteClientAccountRequest(code)).ignoreElement()

    override suspend fun deleteAccount() {
        api.deleteAccount(DeleteClientAccountRequest(null)).await()
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun updatePersonalData(name: String?, middlename: String?, surname: String?, email: String?): User =
        api.editProfile(ProfileEditRequest(name, middlename, surname, email))
            .flatMap { SessionFunction(this, 3).invoke(it) as Single<User> }
            .await()

    @Suppress("UNCHECKED_CAST")
    override fun editProfile(params: EmailEditParams): Single<User> =
        api.editProfile(ProfileEditRequest2(params.email))
            .flatMap { SessionFunction(this, 5).invoke(it) as Single<User> }

    override fun getApi(): AuthApi = api
}
