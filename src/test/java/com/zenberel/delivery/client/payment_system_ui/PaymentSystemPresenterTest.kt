package com.zenberel.delivery.client.payment_system_ui

import android.os.Looper
import app.core.time.SystemClock2
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import com.google.gson.GsonBuilder
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.utils.registerTypeAdapters
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import testing.Events
import testing.Recorder
import testing.AppServices
import testing.orderForm

/** Job 45: the online payment page opens with its title; its redirects, or a back press that asks the order's status, end it. */
@RunWith(RobolectricTestRunner::class)
class PaymentSystemPresenterTest {
    private val signedIn = AppServices().apply { signUp("79990000003") }

    @After
    fun stop() = signedIn.stop()

    @Test
    fun thePageOpensAndItsRedirectOrABackPressOnAnUnpaidOrderGivesTheResult() {
        val factory = signedIn.factory
        val backend = signedIn.backend
        val compose = factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        val id = compose.createOrder(orderForm(null, 2, "A", "B")).blockingGet().order!!.orderId!!
        val api = factory.createService(OrdersApi::class.java) as OrdersApi
        val orders = OrdersRepository(api, ActiveOrdersCache(api, {}, SystemClock2, 60_000), CompletedOrdersSource(api, {}, SystemClock2, 60_000),
            BehaviorSubject.createDefault(false))

        val events = Events()
        val results = mutableListOf<PaymentSystemBase>()
        val page = "${backend.url()}/pay/order-$id"
        val presenter = PaymentSystemPresenter(orders, PaymentSystemView.FlowParameters(id, page, "${backend.url()}/pay/success",
            "${backend.url()}/pay/fail"), { results += it }, Events.strings())
        val recorder = Recorder()
        presenter.attachView(recorder.of<PaymentSystemView>())
        assertTrue(presenter.backClick())
        val until = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle()
        presenter.urlChanged("${backend.url()}/pay/success?order=$id")
        presenter.urlChanged("${backend.url()}/pay/success")
        assertEquals(listOf(PaymentSystemSubtypeE::class.java, PaymentSystemSubtypeG::class.java), results.map { it.javaClass })
        assertEquals(listOf("loadUrl($page)", "setTitle(Payment)", "setFullscreenLoadingVisible(true)", "setFullscreenLoadingVisible(false)",
            "close"), recorder.calls)
        assertEquals(listOf("onlinePayment_shown", "onlinePayment_error", "onlinePayment_successfully_completed"), events.names)
    }
}
