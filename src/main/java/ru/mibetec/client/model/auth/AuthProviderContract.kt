/*
 * Declares the contract for an authentication provider. It covers SMS codes, registration, sign-in
 * by credentials, request objects or social accounts, profile fetching, password change and reset,
 * account deletion and logout. Each of these returns an RxJava Single, Completable or Observable.
 * It also declares synchronous and observable views of the current user, session and auth state,
 * and nests result wrappers and an SMS-source enum.
 */
package ru.mibetec.client.model.auth

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.client.model.auth.local.LoginRequest
import ru.mibetec.client.model.auth.local.SignUpRequest
import ru.mibetec.client.model.auth.local.SocialAuthRequest
import ru.mibetec.client.model.auth.local.User

interface AuthProviderContract {

    /**
     * Success pairs the user with an isUserCreated flag. Error's throwable is nullable here,
     * unlike AuthResult.Error.
     */
    sealed class UserResult {
        data class Success(
            val user: User,
            val isUserCreated: Boolean,
        ) : UserResult()

        data class Error(
            val throwable: Throwable?,
        ) : UserResult()
    }

    /**
     * loginWithEmail emits this type, so a failed login can arrive as an Error value rather than
     * only as a Single error.
     */
    sealed class AuthResult {
        data class Success(
            val user: User,
        ) : AuthResult()

        data class Error(
            val throwable: Throwable,
        ) : AuthResult()
    }

    /**
     * This emits a String, whereas requestSms, which takes a source, only completes.
     */
    fun requestSmsCode(phone: String): Single<String>

    fun fetchProfile(): Single<User>

    fun register(
        firstname: String,
        lastname: String,
        email: String,
        password: String,
    ): Single<User>

    fun signIn(
        auth: String,
        password: String,
    ): Single<User>

    /**
     * The nullable return types here and in getCachedUser and observeUser mean callers must handle
     * a missing user.
     */
    fun getUser(): User?

    fun observeUser(): Observable<User?>

    fun observeAuthState(): Observable<Boolean>

    fun getCachedUser(): User?

    fun deleteAccount(password: String): Completable

    fun changePassword(
        currentPassword: String,
        newPassword: String,
    ): Completable

    fun requestSms(phone: String, source: SmsRequestSource): Completable

    fun resetPassword(
        phone: String,
        code: String,
        newPassword: String,
    ): Completable

    fun authenticate(loginRequest: LoginRequest): Single<User>

    fun signUp(signUpRequest: SignUpRequest): Single<User>

    fun signInWithSocial(request: SocialAuthRequest): Single<User>

    fun hasSession(): Boolean

    /**
     * The session is exposed as a nullable LoginRequest rather than a User.
     */
    fun observeSession(): Observable<LoginRequest?>

    fun clearSession(): Completable

    fun isGuest(): Boolean

    fun isAuthorized(): Boolean

    fun verifyPhone(phone: String, code: String): Completable

    fun observeUpdates(): Observable<Unit>

    fun sendPasswordReset(auth: String): Completable

    fun loginWithEmail(email: String, password: String): Single<AuthResult>

    fun logout(): Completable

    /**
     * Each constant carries a snake_case sourceName apart from its enum name, so renaming a
     * constant leaves that string unchanged.
     */
    enum class SmsRequestSource(val sourceName: String) {
        SIGNUP(sourceName = "signup"),
        CREATE_ORDER(sourceName = "create_order"),
        RECOVER_PASSWORD(sourceName = "recover_password"),
        ACCOUNT_DELETE(sourceName = "account_delete"),
    }
}
