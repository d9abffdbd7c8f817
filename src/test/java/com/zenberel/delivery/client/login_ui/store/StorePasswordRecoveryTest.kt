package com.zenberel.delivery.client.login_ui.store

import analytics.AnalyticIdentificationProvider
import app.nav.ScreenRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.analytics.identification.AnalyticIdentificationApi
import testing.AppServices
import testing.Recorder

/** Job 10: "forgot password" on the store login sends the store's e-mail a recovery message; an unknown e-mail is refused. */
@RunWith(RobolectricTestRunner::class)
class StorePasswordRecoveryTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun aStoreGetsItsRecoveryEmailAndAnUnknownAddressIsRefused() {
        app.backend.accounts.addOrganization("shop@example.com", "secret1")
        val recorder = Recorder()
        val presenter = LoginStorePresenter(ScreenRouter(), recorder.of<LoginStoreContract>(), app.strings, app.authRepository(),
            AnalyticIdentificationProvider(app.factory.createService(AnalyticIdentificationApi::class.java), app.context))
        presenter.attachView(recorder.of<LoginStoreView>())

        fun forgot(email: String): String {
            recorder.calls.clear()
            presenter.emailTextChanged(email)
            presenter.forgotPasswordClick()
            app.idleUntil { recorder.calls.any { it.startsWith("show") && it != "showLoading" } }
            return recorder.calls.first { it.startsWith("show") && it != "showLoading" }.substringBefore('(')
        }
        assertEquals("showErrorMessage", forgot("other@example.com"))
        assertEquals("showSuccessMessage", forgot("shop@example.com"))
        assertEquals(listOf("shop@example.com"), app.backend.accounts.recoveryMails)
    }
}
