package ru.mibetec.client.ui.orders_list.orders

import app.localization.Strings
import app.tips.TipsPopupsControl
import appconfig.AppConfigProvider
import app.dto3.ConfigDto
import app.util2.toOrderModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.holiday.HolidayProvider
import ru.mibetec.model.order.local.OrderDetails
import testing.Recorder

/** Job 16: the list opens on its requested tab, the search filters only by an empty query or one of three characters or more and shows on a loaded completed page, and the empty active page handles the buyout button. */
class OrdersListPresenterTest {

    @Test
    fun theRequestedTabOpensAndShortQueriesAreIgnored() {
        val recorder = Recorder()
        val holidays = object : HolidayProvider by Recorder().of() {
            override fun getActiveHoliday() = Holiday.NEW_YEAR
        }
        val presenter = OrdersListPresenter(Recorder().of<AppConfigProvider>(), recorder.of<CreateBuyoutOrderListener>(), holidays,
            OrderPageType.RECIPIENT_POINTS, Recorder().of<Strings>(), TipsPopupsControl(Recorder().of()))
        presenter.attachView(recorder.of<OrdersListView>())
        assertEquals(listOf("setNewYearMode", "selectTab(2)", "hideSearch"), recorder.calls.takeLast(3))
        assertEquals(listOf(OrderPageType.ACTIVE, OrderPageType.COMPLETED, OrderPageType.RECIPIENT_POINTS), (0..2).map { presenter.pageTypeAt(it) })

        recorder.calls.clear()
        presenter.searchQueryChanged("ab")
        presenter.searchQueryChanged("abc")
        presenter.searchQueryChanged("   ")
        presenter.searchQueryChanged("")
        assertEquals(listOf("setCurrentPageSearchQuery(abc)", "showClearSearchButton", "setCurrentPageSearchQuery(   )",
            "hideClearSearchButton", "setCurrentPageSearchQuery()", "hideClearSearchButton"), recorder.calls)
    }

    @Test
    fun searchShowsOnlyOnALoadedCompletedPageAndTheEmptyActivePageHidesBuyoutUnlessAllowed() {
        val recorder = Recorder()
        var buyout = false
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() =
                toOrderModel(Gson().fromJson("""{"is_buyout_allowed":$buyout, "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""", ConfigDto::class.java))
        }
        val presenter = OrdersListPresenter(config, recorder.of<CreateBuyoutOrderListener>(), Recorder().of<HolidayProvider>(),
            OrderPageType.ACTIVE, Recorder().of<Strings>(), TipsPopupsControl(Recorder().of()))
        // Moxy holds its views weakly, so the test keeps this one.
        val view = recorder.of<OrdersListView>()
        presenter.attachView(view)
        recorder.calls.clear()

        // Only the count of the loaded orders matters here.
        val completed = listOf(Gson().fromJson("{}", OrderDetails::class.java))
        presenter.onCompletedItemsLoaded(completed)
        presenter.pageSelected(1)
        presenter.onCompletedItemsLoaded(emptyList())
        assertEquals(listOf("hideSearch", "hideTipsPopup", "selectTab(1)", "showSearch", "hideSearch"), recorder.calls)

        recorder.calls.clear()
        // The active page is not the one shown, so only its buyout button changes.
        presenter.onPageDisplayedEmptyMessage(OrderPageType.ACTIVE)
        presenter.onPageHiddenEmptyMessage(OrderPageType.ACTIVE)
        buyout = true
        presenter.onPageHiddenEmptyMessage(OrderPageType.ACTIVE)
        presenter.onPageDisplayedEmptyMessage(OrderPageType.COMPLETED)
        assertEquals(listOf("hideCreateBuyoutOrderButton", "showCreateBuyoutOrderButton", "lockTitleToExpandedState"), recorder.calls)
        presenter.detachView(view)
    }
}
