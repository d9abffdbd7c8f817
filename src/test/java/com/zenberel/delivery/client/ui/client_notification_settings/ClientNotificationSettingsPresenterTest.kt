package com.zenberel.delivery.client.ui.client_notification_settings

import app.alvovik.AlvoVikService
import app.alvovik.AlvoVikTracker
import app.amount.CountryFormatter
import app.dto3.ConfigDto
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import auth.AuthProvider
import authrequest.ProfileUpdateParams
import com.google.gson.Gson
import com.talledor.base.jsonstorage.JsonSection
import io.reactivex.Observable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import testing.AppServices
import testing.Recorder

/** Job 57: the settings show the sender name that recipients see, and switching it off clears it on the server. */
@RunWith(RobolectricTestRunner::class)
class ClientNotificationSettingsPresenterTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun theSenderNameIsShownAndSwitchedOff() {
        app.signUp("79001234567")
        app.authApi.editProfile(ProfileUpdateParams("Flower shop")).blockingGet()
        fun senderName() = app.authApi.getProfile().blockingGet().getUser()!!.senderNameForRecipients
        // The app's AuthProvider (app.auth.session.AuthRepository) is out of the build with App's set: its user holds
        // the sender name of the stand-in's profile.
        fun profile() = User(1, "Anna", null, null, "79001234567", null, null, null, null, null, null, false, false, false, true,
            null, null, senderName(), false, null, emptyList(), null, "")
        val auth = object : AuthProvider by Recorder().of() {
            override fun getUser() = profile()
            override fun observeUserChanges() = Observable.never<ValueHolder<User>>()
            override fun refreshUser() = Single.fromCallable { ValueHolder(profile()) }
            override fun getApi() = app.authApi
        }
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() = toOrderModel(
                Gson().fromJson("""{"current_tariff":{"named_recipient_sms_notification_fee":"15"}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))
        }
        val whiteLabel = AlvoVikService(auth, AlvoVikTracker(JsonSection(emptyMap()), Recorder().of(), Recorder().of()))
        val recorder = Recorder()
        val presenter = ClientNotificationSettingsPresenter(whiteLabel, config, app.strings, CountryFormatter(Country.RU).formatter)
        presenter.attachView(recorder.of<NotificationSettingsView>())
        app.idleUntil { recorder.calls.any { it.startsWith("showSubtitle") } }
        assertEquals(listOf("showError(Your name in SMS)", "showDescription(Recipients will see your name in SMS)", "setPushEnabled(true)",
            "showTitle(Recipients see the sender Flower shop)", "showSubtitle(Recipients trust a known sender)"), recorder.calls)

        recorder.calls.clear()
        presenter.onWhitelabelSwitchChanged(false)
        app.idleUntil { "showSaveSuccess" in recorder.calls }
        assertEquals(listOf("showEmptyState", "showSaveSuccess"), recorder.calls)
        assertEquals("", senderName())
    }
}
