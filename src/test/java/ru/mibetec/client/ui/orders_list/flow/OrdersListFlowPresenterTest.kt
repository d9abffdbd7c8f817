package ru.mibetec.client.ui.orders_list.flow

import app.nav.ScreenRouter
import auth.AuthProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import io.reactivex.Observable
import maintenance.MaintenanceProvider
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

/** Job 15's order menu: details and repeat always, a call only while the order is under way with a courier's phone, editing and cancelling only where the order allows them. */
@RunWith(RobolectricTestRunner::class)
class OrdersListFlowPresenterTest {
    private val gson = GsonBuilder().registerTypeAdapter(PhoneNumber::class.java,
        JsonDeserializer { json, _, _ -> PhoneNumber.Direct(json.asString) }).create()

    private fun order(json: String) = gson.fromJson(json, OrderDetails::class.java)

    @Test
    fun theMenuOffersOnlyWhatTheOrderAllows() {
        val menus = mutableListOf<List<*>>()
        val view = object : OrdersListFlowMvpView by Recorder().of() {
            override fun showOrderMenu(screen: FragmentViewProvider) { menus += (screen as OrderActionsMenu).availableActions }
        }
        val guest = object : AuthProvider by Recorder().of() {
            override fun hasUser() = false
            override fun observeUserChanges() = Observable.never<ValueHolder<User>>()
        }
        val presenter = OrdersListFlowPresenter(ScreenRouter(), Recorder().of(), ScreenFactory(), guest,
            MaintenanceProvider(Recorder().of()), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of())
        presenter.attachView(view)

        val courier = """"courier": {"phone": "79991112233"}"""
        presenter.orderMenuClick(order("""{"orderId": 1, "status": "ACTIVE", $courier, "isEditable": true, "isCancelable": true}"""))
        presenter.orderMenuClick(order("""{"orderId": 2, "status": "COMPLETED", $courier}"""))
        presenter.orderMenuClick(order("""{"orderId": 3, "status": "ACTIVE"}"""))
        assertEquals(listOf(
            listOf(Action.DETAILS, Action.CALL_COURIER, Action.REPEAT, Action.EDIT, Action.CANCEL),
            listOf(Action.DETAILS, Action.REPEAT),
            listOf(Action.DETAILS, Action.REPEAT)), menus)
    }
}
