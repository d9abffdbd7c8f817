package ru.mibetec.client.model.auth.remote

import Va.f_2
import Va.o_2
import authrequest.ChangePersonPasswordRequest
import authrequest.DeleteClientAccountRequest
import authrequest.LoginRequest
import authrequest.LoginRequest2
import authrequest.PasswordRecoveryRequest
import authrequest.ProfileEditRequest
import authrequest.ProfileEditRequest2
import authrequest.ProfileUpdateParams
import authrequest.QuickRegistrationRequest
import authrequest.RegisterPersonRequest
import authrequest.ValidateRegistrationRequest
import authrequest.VerifyPhoneNumberRequest
import authrequest.VerifyPhoneNumberRequest2
import app.auth.AuthTokenResponse
import app.auth.ClientResponse
import app.auth.ProfileResponse
import app.auth.UserCreatedResponse
import app.auth.UserCreatedStatusResponse
import app.auth.WarningsResponse
import io.reactivex.Single
import network.BaseResponse

interface AuthApi {
    @f_2("client-profile")
    fun getProfile(): Single<ProfileResponse>

    /**
     * All three editProfile overloads use the same edit-client path. The argument's static type
     * decides which request shape is sent.
     */
    @o_2("edit-client")
    fun editProfile(@Va.a request: ProfileEditRequest): Single<ProfileResponse>

    @o_2("edit-client")
    fun editProfile(@Va.a request: ProfileUpdateParams): Single<ProfileResponse>

    @o_2("edit-client")
    fun editProfile(@Va.a request: ProfileEditRequest2): Single<ProfileResponse>

    /**
     * Organization login takes LoginRequest2 and person login below takes LoginRequest, so the two
     * request types must not be swapped.
     */
    @o_2("login-organization")
    fun loginStore(@Va.a request: LoginRequest2): Single<ClientResponse>

    @o_2("login-person")
    fun loginPerson(@Va.a request: LoginRequest): Single<ClientResponse>

    @o_2("register-person")
    fun registerPerson(@Va.a request: RegisterPersonRequest): Single<UserCreatedStatusResponse>

    /**
     * Quick registration returns UserCreatedResponse, unlike registerPerson's
     * UserCreatedStatusResponse.
     */
    @o_2("quick-register-person")
    fun quickRegistration(@Va.a request: QuickRegistrationRequest): Single<UserCreatedResponse>

    /**
     * Sending the SMS takes VerifyPhoneNumberRequest2, while verifyPhoneNumber below takes
     * VerifyPhoneNumberRequest.
     */
    @o_2("send-verification-sms")
    fun requestVerificationCode(@Va.a request: VerifyPhoneNumberRequest2): Single<BaseResponse>

    /**
     * Validation returns WarningsResponse rather than a plain BaseResponse.
     */
    @o_2("validate-register-person")
    fun validateRegistrationParameters(@Va.a request: ValidateRegistrationRequest): Single<WarningsResponse>

    @o_2("logout")
    fun logout(): Single<BaseResponse>

    @o_2("verify-phone")
    fun verifyPhoneNumber(@Va.a request: VerifyPhoneNumberRequest): Single<BaseResponse>

    @o_2("send-organization-password-recovery-email")
    fun requestStorePasswordRecovery(@Va.a request: PasswordRecoveryRequest): Single<BaseResponse>

    @o_2("delete-client-account")
    fun deleteAccount(@Va.a request: DeleteClientAccountRequest): Single<BaseResponse>

    @o_2("change-person-password")
    fun changePersonPassword(@Va.a request: ChangePersonPasswordRequest): Single<BaseResponse>

    @o_2("create-auth-token")
    fun createAuthToken(): Single<AuthTokenResponse>
}
