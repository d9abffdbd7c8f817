package com.zenberel.delivery.client.login_ui.store

import analytics.AnalyticIdentificationProvider
import app.nav.NoOpCallback
import app.nav.ScreenRouter
import auth.AuthProvider
import authrequest.LoginRequest2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.analytics.identification.AnalyticIdentificationApi
import testing.AppServices
import testing.Recorder

/**
 * Job 8, store login: a wrong password is refused with its own message; the right one signs the store in and leaves.
 * The app's AuthProvider (app.auth.session.AuthRepository) is out of the build with App's set, so its loginStore is
 * the AuthApi call it makes.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStorePresenterTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsTheStoreIn() {
        app.backend.accounts.addOrganization("shop@example.com", "secret1")
        val router = ScreenRouter()
        val recorder = Recorder()
        val auth = object : AuthProvider by recorder.of() {
            override fun loginStore(email: String, password: String) = app.authApi.loginStore(LoginRequest2(email, password)).ignoreElement()
        }
        val presenter = LoginStorePresenter(router, recorder.of<LoginStoreContract>(), app.strings, auth,
            AnalyticIdentificationProvider(app.factory.createService(AnalyticIdentificationApi::class.java), app.context))
        presenter.attachView(recorder.of<LoginStoreView>())
        assertEquals(listOf("setEmailHint(Email)", "setPasswordHint(Password)"), recorder.calls.take(2))

        fun submit(password: String, done: () -> Boolean) {
            recorder.calls.clear()
            presenter.emailTextChanged("shop@example.com")
            presenter.passwordTextChanged(password)
            presenter.submitClick()
            app.idleUntil(done)
        }
        submit("wrong") { "hideLoading" in recorder.calls }
        // The progress shows only when the answer takes a while.
        assertEquals(listOf("setSubmitInactive", "setSubmitActive", "showErrorMessage(Wrong email or password)", "setSubmitInactive",
            "hideLoading"), recorder.calls.filter { it != "showLoading" }.take(5))
        assertEquals(null, app.sessions.stored)

        submit("secret1") { router.queue.pendingCommands.isNotEmpty() }
        assertEquals(listOf(NoOpCallback::class.java), router.queue.pendingCommands.flatMap { it.map { c -> c.javaClass } })
        assertEquals("shop@example.com", app.authApi.getProfile().blockingGet().getUser()?.email)
        assertEquals(listOf("setSubmitActive", "setSubmitActive"), recorder.calls.filter { it != "showLoading" })
    }
}
