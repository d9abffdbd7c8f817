package ru.mibetec.client.ui.orders_list.page.recipient_point

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.core.context.ToolbarActivity
import app.core.time.SystemClock2
import app.dto3.ConfigDto
import app.tips.TipsPopupsControl
import app.ui.list.RecipientPointItem
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.android.AndroidInjector
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.ui.list.MixedItemsAdapter
import ru.mibetec.base.utils.registerTypeAdapters
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListPresenter
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.order.RecipientPointsRepository
import ru.mibetec.model.order.remote.api.RecipientPointsApi
import testing.AppServices
import testing.Recorder
import testing.injectAsApp
import testing.orderForm

/** Job 17: the incoming deliveries page lists the points of others' orders that name the user's phone, with order number, status and address. */
@RunWith(RobolectricTestRunner::class)
class RecipientPointsPageFragmentTest {
    /** MainActivity's kind of host, with what the app's component gives each screen. */
    class HostActivity : ToolbarActivity() {
        lateinit var page: (OrdersListFragment) -> RecipientPointsPagePresenter
        init {
            injectAsApp(AndroidInjector { fragment ->
                when (fragment) {
                    is OrdersListFragment -> {
                        fragment.injector = injector
                        fragment.presenterProvider = Provider {
                            OrdersListPresenter(config, Recorder().of(), Recorder().of(), OrderPageType.RECIPIENT_POINTS,
                                Recorder().of(), TipsPopupsControl(Recorder().of()))
                        }
                    }
                    is RecipientPointsPageFragment -> fragment.presenterProvider =
                        Provider { page(fragment.parentFragment as OrdersListFragment) }
                }
            })
        }
    }

    private val services = AppServices()

    @After
    fun stop() = services.stop()

    @Test
    fun theUsersIncomingPointsAreListed() {
        services.signUp("79990000170")
        val compose = services.factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        val order = compose.createOrder(orderForm(null, 2, "Sender street 1", "Recipient street 2", recipientPhone = "+7 999 000-01-71"))
            .blockingGet().order!!
        services.signUp("79990000171")

        val points = RecipientPointsRepository(services.factory.createService(RecipientPointsApi::class.java), config, SystemClock2)
        val regions = services.regions()
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().page = { list ->
            RecipientPointsPagePresenter(Recorder().of(), Recorder().of(), points, services.strings, list, Recorder().of(), Recorder().of(), regions)
        }
        val activity = controller.setup().get()
        // Not made visible, so the orders pages' pager lays out none: the page joins its list as the pager would join it.
        val list = OrdersListFragment().apply { arguments = Bundle().apply { putSerializable("pageType", OrderPageType.RECIPIENT_POINTS) } }
        activity.supportFragmentManager.beginTransaction().add(list, "list").commitNow()
        val page = RecipientPointsPageFragment()
        list.childFragmentManager.beginTransaction().add(page, "page").commitNow()

        val adapter = page.requireView().findViewById<RecyclerView>(ru.mibetec.client.ui.orders_list.R.id.recycler)!!.adapter as MixedItemsAdapter
        services.idleUntil { adapter.items.any { it is RecipientPointItem } }
        val item = adapter.items.filterIsInstance<RecipientPointItem>().single()
        assertEquals(listOf("Order ${order.orderName}", "Processing", "Recipient street 2"), listOf(item.number, item.statusText, item.address))
    }

    companion object {
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() = toOrderModel(Gson().fromJson("""{"client_orders_manual_refresh_interval_milliseconds": 60000,
                "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))
        }
    }
}
