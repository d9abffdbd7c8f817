/*
 * Declares the Retrofit endpoints for the client account: reading and editing the profile,
 * organization and person login, full and quick person registration with parameter validation and
 * SMS phone verification, logout, password recovery and change, account deletion and auth token
 * creation. Each call returns an RxJava Single that emits the parsed response body or an error,
 * and no request is sent until the Single is subscribed.
 */
package ru.mibetec.client.model.auth.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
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
    @GET("client-profile")
    fun getProfile(): Single<ProfileResponse>

    /**
     * Three overloads post to the same edit-client path; Kotlin picks one by the argument's static
     * type, and that object is serialized as the body.
     */
    @POST("edit-client")
    fun editProfile(@Body request: ProfileEditRequest): Single<ProfileResponse>

    @POST("edit-client")
    fun editProfile(@Body request: ProfileUpdateParams): Single<ProfileResponse>

    @POST("edit-client")
    fun editProfile(@Body request: ProfileEditRequest2): Single<ProfileResponse>

    /**
     * loginStore posts to the organization login path, while loginPerson uses the person path;
     * both yield a ClientResponse.
     */
    @POST("login-organization")
    fun loginStore(@Body request: LoginRequest2): Single<ClientResponse>

    @POST("login-person")
    fun loginPerson(@Body request: LoginRequest): Single<ClientResponse>

    /**
     * Full registration yields a created-status response, while quickRegistration yields a
     * UserCreatedResponse.
     */
    @POST("register-person")
    fun registerPerson(@Body request: RegisterPersonRequest): Single<UserCreatedStatusResponse>

    @POST("quick-register-person")
    fun quickRegistration(@Body request: QuickRegistrationRequest): Single<UserCreatedResponse>

    /**
     * Asks the server to send the SMS whose code is then submitted through verifyPhoneNumber,
     * which takes a different request type.
     */
    @POST("send-verification-sms")
    fun requestVerificationCode(@Body request: VerifyPhoneNumberRequest2): Single<BaseResponse>

    @POST("validate-register-person")
    fun validateRegistrationParameters(@Body request: ValidateRegistrationRequest): Single<WarningsResponse>

    /**
     * Logout sends no request body.
     */
    @POST("logout")
    fun logout(): Single<BaseResponse>

    @POST("verify-phone")
    fun verifyPhoneNumber(@Body request: VerifyPhoneNumberRequest): Single<BaseResponse>

    @POST("send-organization-password-recovery-email")
    fun requestStorePasswordRecovery(@Body request: PasswordRecoveryRequest): Single<BaseResponse>

    @POST("delete-client-account")
    fun deleteAccount(@Body request: DeleteClientAccountRequest): Single<BaseResponse>

    @POST("change-person-password")
    fun changePersonPassword(@Body request: ChangePersonPasswordRequest): Single<BaseResponse>

    /**
     * Takes no request body and returns the created token response.
     */
    @POST("create-auth-token")
    fun createAuthToken(): Single<AuthTokenResponse>
}
