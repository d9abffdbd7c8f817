/*
 * Checks which actions the orders list flow presenter offers in an order's menu. The presenter is
 * built with a signed-out auth provider and is attached to a view that records the actions of
 * every menu screen it is asked to show. A completed order whose courier has a phone is parsed
 * from JSON and clicked. The recorded menus must then be one list holding only details and repeat.
 */
package ru.mibetec.client.ui.orders_list.flow

import auth.AuthProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import io.reactivex.Observable
import maintenance.MaintenanceProvider
import app.nav.ScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.ui.orders_list.menu.OrderActionsMenu
import ru.mibetec.client.ui.orders_list.menu.OrderMenuView.Action
import ru.mibetec.model.order.local.OrderDetails
import screens.ScreenFactory
import testing.Recorder

/** Job 18's order menu rule that no test from the start reaches: a completed order offers no call, though its courier has a phone. */
@RunWith(RobolectricTestRunner::class)
class OrdersListFlowPresenterTest {
    /**
     * hasUser is false and userStates never emits, so no signed-in user or user change reaches the
     * presenter while the test runs.
     */
    private val guest = object : AuthProvider by Recorder().of() {
        override fun hasUser() = false
        override val userStates = Observable.never<ValueHolder<User>>()
    }

    @Test
    fun aCompletedOrderOffersNoCall() {
        // Each shown menu adds one list, in call order, so the final assertion fails if
        // showOrderMenu runs twice or not at all.
        val menus = mutableListOf<List<*>>()
        val view = object : OrdersListFlowMvpView by Recorder().of() {
            // The cast throws if the screen handed over is not an OrderActionsMenu.
            override fun showOrderMenu(screen: FragmentViewProvider) { menus += (screen as OrderActionsMenu).availableActions }
        }
        val presenter = OrdersListFlowPresenter(ScreenRouter(), Recorder().of(), ScreenFactory(), guest,
            MaintenanceProvider(Recorder().of()), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of())
        presenter.attachView(view)
        // The deserializer turns the courier's phone string into a PhoneNumber.Direct instead of
        // leaving PhoneNumber to Gson's default handling.
        val gson = GsonBuilder().registerTypeAdapter(PhoneNumber::class.java, JsonDeserializer { json, _, _ -> PhoneNumber.Direct(json.asString) }).create()
        // Only the id, status and courier phone are set; every other field keeps whatever Gson
        // leaves for an absent key.
        presenter.orderMenuClick(gson.fromJson("""{"orderId": 2, "status": "COMPLETED", "courier": {"phone": "79991112233"}}""", OrderDetails::class.java))
        assertEquals(listOf(listOf(Action.DETAILS, Action.REPEAT)), menus)
    }
}
