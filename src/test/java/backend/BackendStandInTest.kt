package backend

import app.buildinfo.BuildConfig
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.dto3.ConfigDto
import app.util2.toOrderModel
import app.core.time.SystemClock2
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import app.data.sync.PagedResource
import app.order.request.CancelOrderRequest
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import ru.mibetec.model.order.local.OrderDetails
import app.providers2.AuthRepositoryImpl
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import authrequest.LoginRequest
import authrequest.ProfileEditRequest2
import authrequest.RegisterPersonRequest
import com.google.gson.Gson
import java.math.BigDecimal
import org.joda.time.Duration
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import com.google.gson.GsonBuilder
import com.talledor.base.jsonstorage.JsonSection
import network.ApiServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testing.orderForm as form
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.utils.registerTypeAdapters
import ru.mibetec.client.model.shared.SmsRequestContext
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import io.reactivex.subjects.BehaviorSubject
import ru.mibetec.model.order.ErrorState
import ru.mibetec.model.order.OrderSummary
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.remote.api.OrdersApi

/** The app's own API clients, built as the app builds them, against the backend stand-in over HTTP. */
@RunWith(RobolectricTestRunner::class)
class BackendStandInTest {
    private val backend = BackendStandIn(0).start()
    /**
     * Session storage the factory reads and writes: registering or logging in stores a session and
     * logging out sets it back to null, as the first test checks.
     */
    private val sessions = object : SessionProvider {
        var stored: String? = null
        override fun getSession() = stored
        override fun setSession(session: String?) { stored = session }
    }
    private val factory: ApiServiceFactory
    private val auth: AuthRepositoryImpl

    init {
        // A JVM-wide property, so stop clears it again for later tests in the same process.
        System.setProperty("delivery.api.url", backend.url())
        // Each build setter is wrapped in runCatching, so a setter that throws, for example
        // because the values are already set in this process, does not stop construction.
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        runCatching { BuildConfig.setApiVersion("2.146") }
        factory = ApiServiceFactory(
            sessions, SubjectHolder(), GlobalApiErrorHandler(), Country.RU,
            DeviceId(RuntimeEnvironment.getApplication(), JsonSection(emptyMap())), BaseUrlInterceptor(3)
        )
        auth = AuthRepositoryImpl(factory)
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("delivery.api.url")
    }

    /**
     * Walks from the thrown exception through its causes and returns the first ApiException; if
     * call does not throw, the sequence is empty and first() throws NoSuchElementException,
     * failing the test.
     */
    private fun failure(call: () -> Any): ApiException =
        generateSequence(runCatching(call).exceptionOrNull()) { it.cause }.filterIsInstance<ApiException>().first()

    private fun register(phone: String) {
        auth.sendVerificationCode(phone, SmsRequestContext.SIGNUP).blockingAwait()
        val code = backend.accounts.lastCode(phone)
        assertEquals("invalid_sms_code", failure {
            auth.authApi.registerPerson(RegisterPersonRequest(phone, "$code-", "secret1", "Anna")).blockingGet()
        }.message)
        auth.authApi.registerPerson(RegisterPersonRequest(phone, code, "secret1", "Anna")).blockingGet()
    }

    @Test
    fun aPersonRegistersByTheSmsCodeLogsInAndEditsTheProfile() {
        register("79991234567")
        val first = sessions.getSession()
        auth.authApi.logout().blockingGet()
        assertNull(sessions.getSession())
        assertEquals("not_logged_in", failure { auth.authApi.getProfile().blockingGet() }.message)
        assertEquals("invalid_credentials", failure {
            auth.authApi.loginPerson(LoginRequest("+7 999 123-45-67", "secret2")).blockingGet()
        }.message)

        // The same account is reached through the formatted phone, and the new login issues a
        // session different from the one registration gave.
        auth.authApi.loginPerson(LoginRequest("+7 999 123-45-67", "secret1")).blockingGet()
        assertNotEquals(first, sessions.getSession())
        auth.authApi.editProfile(ProfileEditRequest2("anna@example.org")).blockingGet()
        val user = auth.authApi.getProfile().blockingGet().getUser()!!
        assertEquals(listOf("Anna", "79991234567", "anna@example.org"), listOf(user.userName, user.phone, user.email))
    }

    @Test
    fun theServerConfigLoadsFromTheConfigAnswerWithItsDefaultsAndRequiresTheTariff() {
        val api = factory.createService(AppServerConfigApi::class.java) as AppServerConfigApi
        // queryConfig returns raw JSON, which Gson reads into ConfigDto and toOrderModel turns
        // into the app's config.
        val config = toOrderModel(Gson().fromJson(api.queryConfig().blockingGet(), ConfigDto::class.java))
        assertTrue(config.isOrderCreationAllowed)
        assertEquals(listOf("cash", "bank_card"), config.availablePaymentOptions.map { it.method.label })
        assertEquals(listOf("asap", "standard", "sameday"), config.availablePaymentOptions[0].types.map { it.label })
        assertEquals(listOf(7, 7), listOf(config.maxOrderDurationDays, config.maxDifferenceFromTodayForFirstPointDays))
        // Keys the answer leaves out take the app's defaults.
        assertEquals(listOf<Any>(4, 600L, BigDecimal("50000"), BigDecimal("50000"), Duration.standardSeconds(30), false),
            listOf(config.minAddressLengthForGeocode, config.minTimeBetweenClientAddDeviceTokenSeconds, config.maxInsuranceAmount,
                config.maxContactlessDeliveryInsuranceAmount, config.orderStatusAutoRefreshInterval, config.isShowFlagSendMeSms))
        // An empty current_tariff leaves NO_OPERATION as the only allowed point money operation;
        // with current_tariff missing entirely, toOrderModel throws IllegalStateException instead.
        assertEquals(listOf(MoneyOperation.NO_OPERATION), toOrderModel(Gson().fromJson(
            """{"current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java)).allowedPointMoneyOperationTypes)

        val noTariff = runCatching { toOrderModel(Gson().fromJson(
            """{"top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java)) }.exceptionOrNull()
        assertTrue(noTariff is IllegalStateException)
    }

    @Test
    fun theOrderFormIsPricedCreatedAndEdited() {
        // The compose API is given a Gson builder with the app's type adapters registered.
        val api = factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        // Before any account exists there is no session, so creation is refused with
        // not_logged_in.
        assertEquals("not_logged_in", failure { api.createOrder(form(null, 2, "A", "B")).blockingGet() }.message)
        register("79990000001")

        assertEquals("520.00", api.calculateOrder(form(null, 2, "A", "B", null)).blockingGet().order!!.payment)
        // Leaving the second address out is refused as invalid_parameters.
        assertEquals("invalid_parameters", failure { api.createOrder(form(null, 2, "A", null)).blockingGet() }.message)
        val created = api.createOrder(form(null, 2, "A", "B")).blockingGet().order!!
        assertEquals(listOf("new", "undelivered", "420.00"), listOf(created.status, created.statusCategory, created.payment))

        // Editing keeps the order id and comes back with three addresses and a payment of 600.00,
        // up from 420.00.
        val edited = api.editOder(form(created.orderId.toString(), 10, "A", "B", "C")).blockingGet().order!!
        assertEquals(listOf(created.orderId, "600.00", 3), listOf(edited.orderId, edited.payment, edited.addresses.size))
    }

    @Test
    fun anOrderIsListedAsUndeliveredAndCancelledWithAReason() {
        val compose = factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        val api = factory.createService(OrdersApi::class.java) as OrdersApi
        val debts = BehaviorSubject.createDefault(false)
        // Both cached sources report debts through callbacks into one BehaviorSubject, which
        // OrdersRepository also receives; its starting value is false.
        val orders = OrdersRepository(
            api, ActiveOrdersCache(api, { debts.onNext(true) }, SystemClock2, 60_000),
            CompletedOrdersSource(api, { debts.onNext(false) }, SystemClock2, 60_000), debts
        )
        register("79990000002")
        val id = compose.createOrder(form(null, 2, "A", "B")).blockingGet().order!!.orderId!!
        assertEquals(listOf(id), api.getActiveOrders(0, 20).blockingGet().orders!!.map { it.orderId })
        assertEquals(Order.Status.NEW, orders.findOrder(id).blockingGet().status)

        val reason = orders.getOrderCancelReasons(id).blockingGet().cancelReasons.first().code
        // A fresh order validates as cancellable with express true.
        assertEquals(true, (orders.validateOrderCancel(reason, id, null).blockingGet() as OrderSummary).express)
        assertTrue(orders.requestCancelOrder(id, reason, null).blockingGet().isSuccess)
        // After cancelling, the order leaves the active list and appears in the completed one with
        // status canceled.
        assertEquals(emptyList<Long>(), api.getActiveOrders(0, 20).blockingGet().orders!!.map { it.orderId })
        assertEquals("canceled", api.getCompletedOrders(0, 20, null).blockingGet().orders!!.single().status)
        // Once cancelled, the order may not be cancelled again: validation says so, and a failed
        // request (an order that is not the user's) comes back as an ErrorState, not an error.
        assertEquals(false, (orders.validateOrderCancel(reason, id, null).blockingGet() as OrderSummary).express)
        assertTrue(orders.validateOrderCancel(reason, id + 1000, null).blockingGet() is ErrorState)
    }

    /**
     * Fetches one order and unwraps its details, requiring exactly one entry.
     */
    private fun OrdersApi.order(id: Long) = getOrder(id).blockingGet().toOrderDetailsList().single()

    @Suppress("UNCHECKED_CAST")
    private fun ids(resource: PagedResource) = (resource.getData() as List<OrderDetails>).map { it.orderId }

    /**
     * Starts a load, then idles the main looper up to 200 times with 5 ms sleeps, about a second
     * in all, until the load holds a value or an error; it returns the resource either way, so a
     * load that never finishes shows up as a failed assertion later.
     */
    private fun PagedResource.loaded(): PagedResource {
        val load = update()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (load.hasValue() || load.hasThrowable()) return this
            Thread.sleep(5)
        }
        return this
    }

    /** Job 16: the active and completed lists follow an order's pushed changes without a reload. */
    @Test
    fun aFinishedOrderLeavesTheActiveListForTheHeadOfTheCompletedOne() {
        val compose = factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        val api = factory.createService(OrdersApi::class.java) as OrdersApi
        register("79990000003")
        // Orders are created first, second, third; the active list below holds them newest first.
        val (first, second, third) = (1..3).map { compose.createOrder(form(null, it, "A", "B")).blockingGet().order!!.orderId!! }
        val unpaid = mutableListOf<Boolean>()
        val active = ActiveOrdersCache(api, { unpaid += it }, SystemClock2, 60_000).loaded() as ActiveOrdersCache
        assertEquals(listOf(third, second, first), ids(active))
        // After the load the unpaid callback has received false exactly once.
        assertEquals(listOf(false), unpaid)
        // Cancelled on the server only; the active cache still lists it until its update is pushed
        // below.
        api.cancelOrder(CancelOrderRequest(first, null, null)).blockingGet()
        val completed = CompletedOrdersSource(api, { }, SystemClock2, 60_000).loaded() as CompletedOrdersSource
        assertEquals(listOf(first), ids(completed))

        // An undelivered order that changes keeps its place; one that finishes leaves the active list.
        active.onOrderUpdated(api.order(second))
        assertEquals(listOf(third, second, first), ids(active))
        active.onOrderUpdated(api.order(first))
        assertEquals(listOf(third, second), ids(active))

        // An unknown undelivered order is not taken into the completed list, a newly finished one heads it.
        completed.onOrderChanged(api.order(third))
        assertEquals(listOf(first), ids(completed))
        // Cancelled on the server, then pushed to both lists: the completed list gains it at its
        // head and the active list drops it.
        api.cancelOrder(CancelOrderRequest(second, null, null)).blockingGet()
        completed.onOrderChanged(api.order(second))
        active.onOrderUpdated(api.order(second))
        assertEquals(listOf(second, first), ids(completed))
        assertEquals(listOf(third), ids(active))
    }
}
