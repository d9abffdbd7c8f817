package com.zenberel.delivery.client.ui.orders.compose.confirmation

import androidx.room.Room
import app.amount.CountryFormatter
import app.compose.order.RemoteSyncCache
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import app.factories.ConfigRepository
import app.localization.RawResourceReader
import app.survey.SurveyRepository
import app.tracking.RegionRepository
import com.google.gson.GsonBuilder
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixErrorFormatter
import config.client.AppClientConfig
import data.repository.RegionsCachedRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.PatternPhoneFormat
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.JsonUtils
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import ru.mibetec.model.region.remote.RegionsApi
import testing.AppServices
import testing.Recorder
import testing.composeForm
import testing.serverConfig

/** Job 23: the confirmation screen shows the server's price for the filled form, and confirming creates the order and opens it. */
@RunWith(RobolectricTestRunner::class)
class ZenreRixConfirmationPresenterTest {
    private val signedIn = AppServices().apply { signUp("79990000023") }

    @After
    fun stop() {
        signedIn.stop()
    }

    @Test
    fun theConfirmedOrderIsCreatedAndItsDetailsOpen() {
        val context = RuntimeEnvironment.getApplication()
        val factory = signedIn.factory
        val server = """"default_payment_method": "cash","""
        val form = composeForm(factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { JsonUtils.configureGson(this) }) as ZenreRixApi, server)
        form.changeAddress(0, "Tverskaya 1", GeoLocation(55.7, 37.6))
        form.changeAddress(1, "Arbat 5", GeoLocation(55.75, 37.59))

        val auth = object : auth.AuthProvider by Recorder().of() {
            override fun isAuthorized() = true
            override fun observeAuthorization() = Observable.just(true)
            override fun refreshUser() = Single.just(ValueHolder<ru.mibetec.client.model.auth.local.User>())
        }
        val config = object : appconfig.AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() = serverConfig(server)
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("is_survey_enabled_in_order_details" to "false"))
        }
        val database = Room.inMemoryDatabaseBuilder(context, StaticDatabase::class.java).allowMainThreadQueries().build()
        val regionsApi = factory.createService(RegionsApi::class.java) as RegionsApi
        val regions = RegionRepository(regionsApi, RegionsCachedRepository(regionsApi, database.regionDao(), AppDatabase(database),
            RawResourceReader(context.resources), SystemClock2), JsonSection(mutableMapOf()))
        val ordersApi = factory.createService(OrdersApi::class.java) as OrdersApi
        val debts = BehaviorSubject.createDefault(false)
        val orders = OrdersRepository(ordersApi, ActiveOrdersCache(ordersApi, { debts.onNext(true) }, SystemClock2, 60_000),
            CompletedOrdersSource(ordersApi, { debts.onNext(false) }, SystemClock2, 60_000), debts)
        val strings = signedIn.strings
        val presenter = ZenreRixConfirmationPresenter(form, Country.RU, config, orders, auth,
            object : app.bankcard.BankCardProvider by Recorder().of() { override fun getCards() = emptyList<ru.mibetec.model.bank_card.local.BankCard>() },
            SurveyRepository(Recorder().of(), auth, JsonSection(emptyMap()), config, SystemClock2), Recorder().of(), PatternPhoneFormat(5),
            ZenreRixErrorFormatter(strings), strings, Recorder().of(), Recorder().of(), SystemClock2, CountryFormatter(Country.RU).formatter, regions,
            ConfigRepository(auth, RemoteSyncCache(AppDatabase(database), factory.createService(ZenreRixInfoApi::class.java), SystemClock2, database.zenreRixInfoDao())))
        val recorder = Recorder()
        presenter.attachView(recorder.of<ZenreRixConfirmationView>())
        signedIn.idleUntil { "hideAgreementText" in recorder.calls }
        assertEquals("displayPrice(${CountryFormatter(Country.RU).formatter.formatMoney(form.currentCalculation!!.paymentDetails!!.payment)})",
            recorder.calls.single { it.startsWith("displayPrice") })

        recorder.calls.clear()
        presenter.onSubmitOrderClicked()
        signedIn.idleUntil { "closeZenreRixScreen" in recorder.calls }
        val created = ordersApi.getActiveOrders(0, 20).blockingGet().toOrderDetailsList().single()
        assertEquals(listOf("Tverskaya 1", "Arbat 5"), created.addresses.map { it.addressString })
        assertEquals(listOf("displaySubmitOrderProgress", "openOrderDetails", "closeZenreRixScreen", "hideSubmitOrderProgress"),
            recorder.calls.map { it.substringBefore("(") })
    }
}
