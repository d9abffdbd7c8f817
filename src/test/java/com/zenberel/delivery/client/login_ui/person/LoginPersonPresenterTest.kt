package com.zenberel.delivery.client.login_ui.person

import analytics.AnalyticIdentificationProvider
import app.nav.ScreenRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import phone.PatternPhoneFormat
import ru.mibetec.model.analytics.identification.AnalyticIdentificationApi
import testing.AppServices
import testing.Recorder

/**
 * Job 8, person login: Moxy finds the presenter's view state by its name, the hints show, a wrong password is refused
 * and the right one signs the person in and leaves.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPersonPresenterTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsThePersonIn() {
        app.signUp("79001234567")
        app.sessions.stored = null
        val router = ScreenRouter()
        val recorder = Recorder()
        val presenter = LoginPersonPresenter(router, recorder.of(), app.strings, app.authRepository(), PatternPhoneFormat(5),
            AnalyticIdentificationProvider(app.factory.createService(AnalyticIdentificationApi::class.java), app.context))
        presenter.attachView(recorder.of<LoginPersonMvpView>())
        assertEquals(listOf("setPhoneHint(Phone number)", "setPasswordHint(Password)", "setForgotPasswordText(Forgot password?)"),
            recorder.calls.take(3))

        fun submit(password: String, done: () -> Boolean) {
            recorder.calls.clear()
            presenter.phoneTextChanged("79001234567", true)
            presenter.passwordTextChanged(password)
            presenter.submitClick()
            app.idleUntil(done)
        }
        submit("wrong") { "hideLoading" in recorder.calls }
        assertEquals(listOf("setSubmitInactive", "setSubmitActive", "showErrorMessage(Wrong password)", "setSubmitInactive",
            "hideLoading"), recorder.calls.filter { it != "showLoading" }.take(5))
        assertEquals(null, app.sessions.stored)

        submit("secret1") { router.queue.pendingCommands.isNotEmpty() }
        assertEquals("Anna", app.authApi.getProfile().blockingGet().getUser()?.userName)
    }
}
