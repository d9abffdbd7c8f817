package com.zenberel.delivery.client.ui.registration.presentation

import app.buildinfo.BuildConfig
import app.core.time.SystemClock2
import app.dto3.ConfigDto
import app.editparams.CredentialsStorage
import app.util2.toOrderModel
import app.nav.Named
import app.nav.ScreenRouter
import app.survey.SurveyRepository
import appconfig.AppConfigProvider
import auth.AuthProvider
import authrequest.ValidateRegistrationRequest
import authrequest.VerifyPhoneNumberRequest
import authrequest.VerifyPhoneNumberRequest2
import build.BuildParameters
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneView
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationView
import config.client.AppClientConfig
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.PatternPhoneFormat
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.shared.SmsRequestContext
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import ru.mibetec.model.survey.remote.SurveyApi
import testing.AppServices
import testing.Recorder

/**
 * Job 11: the flow opens on the phone step; the phone gets the stand-in's SMS code, the code confirms it, and a password
 * leads on to the name step. The app's AuthProvider (app.auth.session.AuthRepository) is out of the build with App's
 * set, so its calls here are the AuthApi calls it makes; the name step's registerPerson needs it whole.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationFlowPresenterTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun aPhoneIsConfirmedByTheSmsCodeAndAPasswordLeadsToTheNameStep() {
        // A store build, as App.attachBaseContext sets it once.
        if (runCatching { BuildConfig.isTestBuild() }.isFailure) BuildParameters.isTestBuild = false
        val recorder = Recorder()
        val serverConfig = toOrderModel(Gson().fromJson(
            app.factory.createService(AppServerConfigApi::class.java).queryConfig().blockingGet(), ConfigDto::class.java))
        val config = object : AppConfigProvider by recorder.of() {
            override fun getAppServerConfig() = serverConfig
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("is_survey_enabled_in_registration" to "false"))
        }
        val auth = object : AuthProvider by recorder.of() {
            override fun observeAuthorization() = Observable.never<Boolean>()
            override fun validateRegistration(phoneNumber: String?, password: String?, name: String?) =
                app.authApi.validateRegistrationParameters(ValidateRegistrationRequest(phoneNumber, password, name)).ignoreElement()
            override fun sendPhoneVerificationCode(phoneNumber: String, context: SmsRequestContext) =
                app.authApi.requestVerificationCode(VerifyPhoneNumberRequest2(phoneNumber, context.code)).ignoreElement()
            override fun confirmPhoneNumber(phoneNumber: String, code: String) =
                app.authApi.verifyPhoneNumber(VerifyPhoneNumberRequest(phoneNumber, code)).ignoreElement()
        }
        val surveys = SurveyRepository(app.factory.createService(SurveyApi::class.java), auth, JsonSection(mutableMapOf()), config, SystemClock2)
        val screens = mutableListOf<String>()
        fun screen(name: String): Named = recorder.of<Named>().also { screens += name }
        val flow = RegistrationFlowPresenter(ScreenRouter(), object : RegistrationFlowListener {
            override fun step(initialPhone: String?, customTitle: String?, customSubtitle: String?) = screen("phone")
            override fun confirm() = screen("code")
            override fun password() = screen("password")
            override fun surveyQuestion(index: Int) = screen("question $index")
            override fun surveyComplete() = screen("name")
        }, auth, config, surveys, CredentialsStorage(JsonSection(mutableMapOf())), app.strings)
        flow.attachView(recorder.of<RegistrationView>())
        app.idleUntil { screens.isNotEmpty() }

        val phone = PhonePresenter(app.strings, flow, auth, config, PatternPhoneFormat(5), null, null, null)
        phone.attachView(recorder.of<PhoneView>())
        phone.onTextEntered("+7 (900) 123-45-67", true)
        app.idleUntil { "setFabButtonState(ACTIVE)" in recorder.calls }
        phone.onFabClicked()
        app.idleUntil { "code" in screens }
        val (number, code) = app.backend.accounts.outbox.single()
        assertEquals("79001234567", number)

        val confirmation = PhoneConfirmationPresenter(app.strings, flow, auth, PatternPhoneFormat(5), config,
            OneTimePasswordObservable(app.context))
        confirmation.attachView(recorder.of<PhoneConfirmationView>())
        confirmation.onTextEntered(code)
        app.idleUntil { "password" in screens }

        val password = PasswordPresenter(app.strings, flow, auth, config, surveys)
        password.attachView(recorder.of<PasswordView>())
        password.onTextEntered("secret1")
        password.onFabClicked()
        app.idleUntil { "name" in screens }
        assertEquals(listOf("phone", "code", "password", "name"), screens)
        assertEquals(listOf("secret1", code), listOf(flow.password, flow.verificationCode))
        assertEquals(listOf("Step 1 of 4", "Step 2 of 4", "Step 3 of 4", "Step 4 of 4"),
            recorder.calls.filter { it.startsWith("setStepsText") }.map { it.removeSurrounding("setStepsText(", ")") })
    }
}
