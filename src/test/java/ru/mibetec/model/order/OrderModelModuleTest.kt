package ru.mibetec.model.order

import androidx.room.Room
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.localization.RawResourceReader
import app.tariff.NetworkBoundResource
import appconfig.AppConfigRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.db.StaticDatabase
import data.repository.AppClientConfigCachedRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import testing.AppServices

/** Job 51's entry: the orders list's unpaid-orders warning follows what the server says of the user's active orders. */
@RunWith(RobolectricTestRunner::class)
class OrderModelModuleTest {
    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theUnpaidOrdersFlagIsTheServers() {
        services.signUp("79990000510")
        val database = Room.inMemoryDatabaseBuilder(services.context, StaticDatabase::class.java).allowMainThreadQueries().build()
        val resources = RawResourceReader(services.context.resources)
        fun <T> api(type: Class<T>) = services.factory.createService(type, gsonBuilder = GsonBuilder().serializeNulls()) as T
        // The app's config repository, as PhoneNumberValidationFactory joins it.
        val config = AppConfigRepository(
            NetworkBoundResource(api(AppServerConfigApi::class.java), database.appServerConfigDao(), resources, Gson(), SystemClock2, AppDatabase(database)),
            AppClientConfigCachedRepository(api(AppClientConfigApi::class.java), database.appClientConfigDao(), AppDatabase(database), resources, Country.RU, SystemClock2),
            services.authRepository())
        val orders = OrderModelModule().orderProvider(services.factory, config, SystemClock2)

        val loaded = mutableListOf<Any>()
        orders.activeOrdersFlow.subscribe { loaded.add(it) }
        orders.activeOrdersResource.update().subscribe({ }, { })
        services.idleUntil { loaded.isNotEmpty() }
        assertEquals(listOf(emptyList<Any>(), false), listOf(loaded.firstOrNull(), orders.hasDebtOrdersSubject.value))
    }
}
