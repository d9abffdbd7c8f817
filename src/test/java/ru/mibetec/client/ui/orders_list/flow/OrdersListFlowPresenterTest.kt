package ru.mibetec.client.ui.orders_list.flow

import android.os.Looper
import androidx.fragment.app.FragmentFactory
import app.nav.Forward
import app.nav.ScreenRouter
import app.navigation.FragmentScreen
import auth.AuthProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import io.reactivex.Observable
import maintenance.MaintenanceProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private val guest = object : AuthProvider by Recorder().of() {
        override fun hasUser() = false
        override val userStates = Observable.never<ValueHolder<User>>()
    }

    private fun presenter(router: ScreenRouter = ScreenRouter()) = OrdersListFlowPresenter(router, Recorder().of(), ScreenFactory(), guest,
        MaintenanceProvider(Recorder().of()), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of(), Recorder().of())

    @Test
    fun theMenuOffersOnlyWhatTheOrderAllows() {
        val menus = mutableListOf<List<*>>()
        val view = object : OrdersListFlowMvpView by Recorder().of() {
            override fun showOrderMenu(screen: FragmentViewProvider) { menus += (screen as OrderActionsMenu).availableActions }
        }
        val presenter = presenter()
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

    /** Job 21 from the orders list: the stars tapped on an order open its rating under the argument names the rating view model reads. */
    @Test
    fun ratingAnOrderOpensItsRatingScreen() {
        val router = ScreenRouter()
        presenter(router).rateClick(order("""{"orderId": 7, "status": "COMPLETED"}"""), 4)
        shadowOf(Looper.getMainLooper()).idle()
        val screen = router.queue.pendingCommands.flatMap { it.toList() }.filterIsInstance<Forward>().single().screen as FragmentScreen
        val arguments = screen.createFragment(FragmentFactory()).requireArguments()
        assertEquals(7L, arguments.getLong("extras.order.id"))
        assertEquals(4, arguments.getInt("extras.rating"))
    }
}
