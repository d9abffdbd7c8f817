package com.zenberel.delivery.client.login_ui

import android.os.Looper
import app.localization.TranslationStrings
import app.nav.BackToCommand
import app.nav.Named
import app.nav.NoOpCallback
import app.nav.Replace
import app.nav.ScreenRouter
import app.translations.TranslationsProvider
import io.reactivex.Single
import java.util.Locale
import moxy.MvpView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.translations.local.Translation
import testing.Recorder

/** Job 8: the login flow opens the login screen, which starts on the person tab; the tabs switch the page, back leaves. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowPresenterTest {

    @Test
    fun theFlowOpensTheLoginScreenWhoseTabsSwitchThePage() {
        val recorder = Recorder()
        val loginScreen = recorder.of<Named>()
        val innerRouter = ScreenRouter()
        fun commands() = shadowOf(Looper.getMainLooper()).idle().let { innerRouter.queue.pendingCommands.flatMap { it.toList() } }
            .also { innerRouter.queue.pendingCommands.clear() }
        val flow = LoginFlowPresenter(innerRouter, object : ScreenFactoryContract {
            override fun createLoginScreen() = loginScreen
        })
        flow.attachView(recorder.of<MvpView>())
        assertEquals(listOf(BackToCommand(null), Replace(loginScreen)), commands())

        val router = ScreenRouter()
        val strings = TranslationStrings(object : TranslationsProvider {
            override fun getTranslations() = emptyList<Translation>()
            override fun update(): Single<*> = Single.never<Any>()
        }, RuntimeEnvironment.getApplication(), Locale.ENGLISH)
        val login = LoginPresenter(router, strings)
        login.attachView(recorder.of<LoginView>())
        assertEquals(listOf("setTitle(Log in)", "setPersonTabText(Person)", "setStoreTabText(Company)", "selectPersonTab",
            "selectPersonPage"), recorder.calls)

        recorder.calls.clear()
        login.storeTabClick()
        login.personPageSelected()
        assertEquals(listOf("unselectPersonTab", "selectStoreTab", "selectStorePage", "unselectStoreTab", "selectPersonTab"), recorder.calls)

        login.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(NoOpCallback::class.java), router.queue.pendingCommands.flatMap { it.map { c -> c.javaClass } })
    }
}
