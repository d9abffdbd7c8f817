/*
 * Manages the signed-in user for the client: login, registration, profile edits, logout and phone
 * verification go through AuthApi, and their results are written into UserNetworkResource.
 * UserNetworkResource holds the current session, and its updates are republished on
 * authChangedSubject. authState reduces that stream to the logged-in or logged-out status. The
 * init block ties the pieces together: whenever authState turns logged out, it clears the
 * SessionProvider, and a global API error handler resets the resource when the server reports that
 * the session is gone. initialize must be called to start forwarding resource updates before the
 * first profile refresh.
 */
package ru.mibetec.client.model.auth

import ff.ChangePasswordRequest
import ff.ChangeEmailRequest
import ff.DeleteAccountRequest
import ff.EditProfileRequest
import ff.EditWhiteLabelRequest
import ff.LoginPersonRequest
import ff.LoginStoreRequest
import ff.PasswordRecoveryRequest
import ff.RegisterPersonRequest
import ff.RequestCodeRequest
import ff.ValidateRegistrationRequest
import ff.VerifyPhoneRequest

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import okhttp3.t_2

import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.error.ParameterError2
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.AuthUser
import ru.mibetec.client.model.auth.local.ChangeWhitelabelRequest
import ru.mibetec.client.model.auth.local.EmailParams
import ru.mibetec.client.model.auth.local.ProfileParams
import ru.mibetec.client.model.auth.local.UserNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.client.model.shared.SmsRequestContext

import app.session.SessionProvider

import gf.ValidationResponse

import ef.SessionUpdateParams

class AuthProvider(
    private val api: AuthApi,
    private val networkResource: UserNetworkResource,
    private val errorMessageMapper: ErrorMessageMapper,
    private val sessionProvider: SessionProvider,
    private val globalApiErrorHandler: GlobalApiErrorHandlerContract
) : AuthProviderContract {

    /**
     * Carries every user value pushed from the network resource; authState and observeAuthState
     * are both built on it.
     */
    override val authChangedSubject = PublishSubject.create<ValueHolder<AuthUser?>>()
    /**
     * Starts from an empty holder so subscribers get a value at once. The comparator treats two
     * values as equal when both are null or both are non-null, so only login and logout
     * transitions pass. For example, user A, then user B, then null emits only A and then null.
     */
    override val authState =
        authChangedSubject
            .startWith(ValueHolder<AuthUser?>())
            .distinctUntilChanged { previous, current ->
                // Values count as equal while the user stays logged in or stays logged out
                (previous.value == null) == (current.value == null)
            }
            .U(1)
    override val verificationCodeSubject = PublishSubject.create<Unit>()

    /**
     * Set to true on a successful login or registration; nothing in this class sets it back to
     * false.
     */
    override var authInProgress: Boolean = false
    /**
     * Only ever set to true, and only when the registration response says the user is new.
     */
    override var newUser: Boolean = false

    private var pendingPhoneNumber: String? = null

    /**
     * The forwarding subscription is created before the first profile refresh, so updates from
     * that refresh onward reach authChangedSubject; only the refresh's completion is exposed.
     */
    override fun initialize(): Completable =
        Completable.fromCallable { initNetworkSubscription() }
            .andThen(updateProfile().ignoreElement())

    override val isLoggedIn: Boolean
        get() = session != null

    fun fetchAuthToken(): Single<String> = api.createAuthToken().map { it.token }

    override fun observeAuthState(): Observable<ValueHolder<AuthUser?>> =
        authChangedSubject.V(updateProfile().toObservable())

    /**
     * Refetches the user through the network resource. A NOT_LOGGED_IN API error becomes an empty
     * holder, so being logged out is a normal result. Any other error is passed on.
     */
    override fun updateProfile(): Single<ValueHolder<AuthUser?>> =
        networkResource.update()
            .map { ValueHolder(it.data) }
            .onErrorResumeNext {
                if (it is ApiException && it.apiErrors.any { it.type == ApiErrorType.NOT_LOGGED_IN }) {
                    Single.just(ValueHolder<AuthUser?>())
                } else {
                    Single.error(it)
                }
            }

    /**
     * Fetches a fresh token on every call and passes it with the key auth_token into the URL
     * builder chain, returning the built URL as a string.
     */
    override fun enrichUrlWithAuthToken(url: String) =
        fetchAuthToken()
            .map { authToken ->
                t_2.k.d(url)
                    .k()
                    .y("auth_token", authToken)
                    .c()
                    .toString()
            }

    /**
     * A successful response is applied to the network resource, and the resulting user becomes
     * Success. An unsuccessful response becomes Failure with the response's error. onErrorReturn
     * turns every upstream error into a Failure value, including the NullPointerException thrown
     * when the updated data is null, so the Single does not emit errors from the call chain.
     */
    override fun loginPerson(phoneNumber: String, password: String): Single<LoginResult> =
        api.loginPerson(LoginPersonRequest(phoneNumber, password))
            .flatMap { loginData ->
                when {
                    loginData.isSuccess -> {
                        authInProgress = true

                        networkResource.applySessionUpdate(SessionUpdateParams(loginData))
                            .map { LoginResult.Success(it.data!!) }
                    }
                    else -> {
                        Single.just<LoginResult>(
                            LoginResult.Failure(
                                AuthException(
                                    loginResponse = loginData.error
                                )
                            )
                        )
                    }
                }
            }
            .onErrorReturn { mapLoginPersonError(it) }

    /**
     * Sends the email to the store password-recovery endpoint and discards the response body.
     */
    override fun requestPasswordRecovery(email: String): Completable =
        api.requestStorePasswordRecovery(PasswordRecoveryRequest(email)).ignoreElement()

    override fun changePassword(phoneNumber: String, password: String): Completable =
        api.changePersonPassword(ChangePasswordRequest(phoneNumber, password)).ignoreElement()

    /**
     * requireSession throws IllegalArgumentException synchronously, before any Single is built,
     * when no user is loaded.
     */
    override fun editProfile(params: ProfileParams): Single<AuthUser> {
        requireSession()
        return api.editProfile(EditProfileRequest(params))
            .flatMap {
                networkResource.applySessionUpdate(SessionUpdateParams(it))
                    .map { it.data!! }
            }
    }

    /**
     * The network resource is reset only after the logout call succeeds; a failed logout leaves
     * the local session in place.
     */
    override fun logout() =
        api.logout().flatMapCompletable { networkResource.reset() }

    override fun verifyPhoneNumber(phoneNumber: String, code: String): Completable =
        api.verifyPhoneNumber(VerifyPhoneRequest(phoneNumber, code))
            .r {
                // Records the number passed to this call; nothing else in this class reads it.
                pendingPhoneNumber = phoneNumber
            }
            .ignoreElement()

    override fun requestVerificationCode(
        phoneNumber: String,
        context: SmsRequestContext
    ): Completable {
        // Sends the code from the SMS request context alongside the phone number; the lambda
        // pushes Unit on verificationCodeSubject for listeners.
        return api.requestVerificationCode(
            RequestCodeRequest(phoneNumber, context.code)
        )
            .r { verificationCodeSubject.onNext(Unit) }
            .ignoreElement()
    }

    /**
     * Reads straight from the network resource, so isLoggedIn and requireSession always reflect
     * its current data.
     */
    override val session: AuthUser?
        get() = networkResource.data

    override fun editWhiteLabel(params: ChangeWhitelabelRequest): Single<AuthUser> {
        requireSession()
        return api.editProfile(EditWhiteLabelRequest(params))
            .flatMap {
                networkResource.applySessionUpdate(SessionUpdateParams(it))
                    .map { it.data!! }
            }
    }

    /**
     * Unlike loginPerson, success refetches the whole user through update() instead of applying
     * the login response, and errors go through mapLoginStoreError.
     */
    override fun loginStore(email: String, password: String): Single<LoginResult> =
        api.loginStore(LoginStoreRequest(email, password))
            .flatMap { loginData ->
                when {
                    loginData.isSuccess -> {
                        authInProgress = true

                        networkResource.update()
                            .map { LoginResult.Success(it.data!!) }
                    }
                    else -> {
                        Single.just<LoginResult>(
                            LoginResult.Failure(
                                AuthException(
                                    loginResponse = loginData.error
                                )
                            )
                        )
                    }
                }
            }
            .onErrorReturn { mapLoginStoreError(it) }

    /**
     * Returns the current user, or throws IllegalArgumentException when none is loaded.
     */
    override fun requireSession() = requireNotNull(session)

    override fun validateRegistration(phoneNumber: String?, password: String?, name: String?) =
        api.validateRegistrationParameters(ValidateRegistrationRequest(phoneNumber, password, name))
            .flatMapCompletable { validationResultFor(it, phoneNumber, password, name) }

    /**
     * Unlike editProfile and editWhiteLabel, this makes no session check before calling the API.
     */
    override fun editEmail(params: EmailParams): Single<AuthUser> =
        api.editProfile(ChangeEmailRequest(params))
            .flatMap {
                networkResource.applySessionUpdate(SessionUpdateParams(it))
                    .map { it.data!! }
            }

    override fun deleteAccount(code: String) =
        api.deleteAccount(DeleteAccountRequest(code)).ignoreElement()

    /**
     * Success carries the user together with the isNewUser flag from the response. Failures and
     * upstream errors map to RegisterResult the same way loginPerson maps them to LoginResult.
     */
    override fun registerUser(phoneNumber: String, code: String, password: String, name: String) =
        api.registerPerson(RegisterPersonRequest(phoneNumber, code, password, name))
            .flatMap { registrationData ->
                when {
                    registrationData.isSuccess -> {
                        authInProgress = true
                        if (registrationData.isNewUser) newUser = true

                        networkResource.update()
                            .map { RegisterResult.Success(it.data!!, registrationData.isNewUser) }
                    }
                    else -> {
                        Single.just<RegisterResult>(
                            RegisterResult.Failure(
                                AuthException(
                                    loginResponse = registrationData.error
                                )
                            )
                        )
                    }
                }
            }
            .onErrorReturn { mapRegisterUserError(it) }

    // Private

    private fun initNetworkSubscription() =
        networkResource.observeUpdates()
            .t { !it.state.isLoading }
            .subscribe { authChangedSubject.onNext(ValueHolder(it.data)) }

    /**
     * INVALID_CREDENTIALS becomes a bare AuthException with no server response attached. Any other
     * ApiException, and any other Throwable, is wrapped as Failure unchanged.
     */
    private fun mapLoginPersonError(it: Throwable) = when (it) {
        is ApiException -> when {
            it.apiErrors.any { it.type == ApiErrorType.INVALID_CREDENTIALS } -> {
                LoginResult.Failure(AuthException())
            }
            else -> {
                LoginResult.Failure(it)
            }
        }
        else -> {
            LoginResult.Failure(it)
        }
    }

    private fun mapLoginStoreError(it: Throwable) = when (it) {
        is ApiException -> when {
            it.apiErrors.any { it.type == ApiErrorType.INVALID_CREDENTIALS } -> {
                LoginResult.Failure(
                    AuthException()
                )
            }
            else -> {
                LoginResult.Failure(it)
            }
        }
        else -> {
            LoginResult.Failure(it)
        }
    }

    private fun mapRegisterUserError(it: Throwable) = when (it) {
        is ApiException -> when {
            it.apiErrors.any { it.type == ApiErrorType.INVALID_CREDENTIALS } -> {
                RegisterResult.Failure(AuthException())
            }
            else -> {
                RegisterResult.Failure(it)
            }
        }
        else -> {
            RegisterResult.Failure(it)
        }
    }

    /**
     * Runs in two stages: any top-level error type other than INVALID_PARAMETERS fails the whole
     * call with an ApiException. An empty error list, or one holding only INVALID_PARAMETERS,
     * moves on to the per-field checks.
     */
    private fun validationResultFor(
        response: ValidationResponse,
        phoneNumber: String?,
        password: String?,
        name: String?
    ): Completable {
        val apiErrors = response.errors.map { ApiErrorType.fromString(it) }.toSet()
        if (apiErrors.any { it != ApiErrorType.INVALID_PARAMETERS }) {
            return Completable.error(ApiException(apiErrors, null, "validate-register-person"))
        }

        // Field errors count only for fields the caller passed. If phoneNumber is given and
        // password is null, phoneErrors are reported and passwordErrors are ignored, even when the
        // server sends them.
        val phoneParameterErrors = if (phoneNumber != null) {
            response.parameterErrors?.phoneErrors
                ?.map {
                    ParameterError2(
                        param = ApiParameterErrorType.fromString(it),
                        rawParam = it,
                        errorMessage = errorMessageMapper.map(it)
                    )
                }
                ?.toSet()
                ?: emptySet()
        } else emptySet()

        val passwordParameterErrors = if (password != null) {
            response.parameterErrors?.passwordErrors
                ?.map {
                    ParameterError2(
                        param = ApiParameterErrorType.fromString(it),
                        rawParam = it,
                        errorMessage = errorMessageMapper.map(it)
                    )
                }
                ?.toSet()
                ?: emptySet()
        } else emptySet()

        val nameParameterErrors = if (name != null) {
            response.parameterErrors?.nameErrors
                ?.map {
                    ParameterError2(
                        param = ApiParameterErrorType.fromString(it),
                        rawParam = it,
                        errorMessage = errorMessageMapper.map(it)
                    )
                }
                ?.toSet()
                ?: emptySet()
        } else emptySet()

        // Errors are merged as sets, so identical ParameterError2 values across fields collapse
        // into one.
        val errors = phoneParameterErrors + passwordParameterErrors + nameParameterErrors

        // With no field errors the first branch is taken; otherwise a ValidationException carries
        // every collected error.
        return if (errors.isEmpty()) {
            Completable.g()
        } else {
            Completable.error(ValidationException(errors))
        }
    }

    companion object {
        /**
         * Overwritten by each new AuthProvider in init, so it holds the most recently constructed
         * instance.
         */
        private var sharedInstance: AuthProviderContract? = null
    }

    /**
     * Placed after all property declarations because Kotlin runs initializers in order, so
     * authState and the subjects already exist when they are subscribed here.
     */
    init {
        AuthProvider.sharedInstance = this
        // Each logged-out value, including the initial empty holder, clears the SessionProvider.
        authState.subscribe {
            if (it.value == null) {
                sessionProvider.setSession(null)
            }
        }
        // Runs for API errors reported to the global handler. The NOT_LOGGED_IN reset is skipped
        // when the failing request used an older session, so a stale reply cannot log out a newer
        // session.
        globalApiErrorHandler.registerHandler {
            if (isLoggedIn) {
                // Get rid of logged in state if server disagrees
                if (it.apiErrors.any { it.type == ApiErrorType.NOT_LOGGED_IN } &&
                    !it.requestUsedOldSession
                ) {
                    networkResource.reset().subscribe()
                }
            }
            // The handler returns NO_ACTION in every case, leaving the error itself to other
            // handlers.
            GlobalApiErrorHandlerContract.Action.NO_ACTION
        }
    }
}
