package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import app.core.time.SystemClock2
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import com.google.gson.GsonBuilder
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.utils.registerTypeAdapters
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import testing.AppServices
import testing.Recorder
import testing.orderForm

/** Job 36: the order's map shows each address where it lies, numbered along the route. */
@RunWith(RobolectricTestRunner::class)
class OrderInfoMapPresenterTest {
    private val signedIn = AppServices().apply { signUp("79990000036") }

    @After
    fun stop() {
        signedIn.stop()
    }

    @Test
    fun theOrdersAddressesAreNumberedMarkersAtTheirPlaces() {
        // The compose API gets a Gson with the project's type adapters registered, while OrdersApi
        // below uses the factory's default.
        val compose = signedIn.factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        // The two addresses, A and B, lie at the given latitude and longitude pairs; the `!!`
        // calls fail the test if the response has no order id.
        val orderId = compose.createOrder(orderForm(null, 2, "A", "B", places = listOf(55.7 to 37.6, 56.7 to 38.6))).blockingGet().order!!.orderId!!
        val api = signedIn.factory.createService(OrdersApi::class.java) as OrdersApi
        val debts = BehaviorSubject.createDefault(false)
        // The debts subject starts false; the active-orders cache's callback pushes true and the
        // completed-orders source's callback pushes false.
        val orders = OrdersRepository(api, ActiveOrdersCache(api, { debts.onNext(true) }, SystemClock2, 60_000),
            CompletedOrdersSource(api, { debts.onNext(false) }, SystemClock2, 60_000), debts)
        orders.activeOrdersResource.update().subscribe()
        // Waiting for active-order data means the repository already holds the order when the
        // presenter is attached.
        signedIn.idleUntil { orders.activeOrdersResource.data != null }

        // Every list passed to updateViewItemList is kept, so markers.last() is the latest
        // drawing.
        val markers = mutableListOf<List<MarkerViewItem>>()
        val presenter = OrderInfoMapPresenter(orderId, "list", Recorder().of(), orders)
        presenter.attachView(object : OrderInfoMapView {
            override fun updateViewItemList(viewItemList: List<MarkerViewItem>) { markers += viewItemList }
            override fun setDefaultMapPosition(lat: Double, lng: Double, zoom: Float) {}
        })
        signedIn.idleUntil { markers.isNotEmpty() }

        // Each marker reads as "number name lat,lng type": imageText is the 1-based position, and
        // before delivery both markers are NOT_VISITED.
        assertEquals(listOf("1 A 55.7,37.6 ORDER_ADDRESS_NOT_VISITED", "2 B 56.7,38.6 ORDER_ADDRESS_NOT_VISITED"),
            markers.last().map { "${it.imageText} ${it.body} ${it.latLng.latitude},${it.latLng.longitude} ${it.type}" })

        // The courier delivers, and the order's update comes in: both addresses are redrawn as visited.
        signedIn.backend.orders.deliver(orderId)
        // Reloading the delivered order is what makes the presenter redraw; the wait lasts until
        // every marker is VISITED.
        orders.loadOrder(orderId).subscribe()
        signedIn.idleUntil { markers.last().all { it.type == MarkerViewItem.Type.ORDER_ADDRESS_VISITED } }
        assertEquals(listOf("1 ORDER_ADDRESS_VISITED", "2 ORDER_ADDRESS_VISITED"), markers.last().map { "${it.imageText} ${it.type}" })
    }
}
