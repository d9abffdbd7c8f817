package ru.mibetec.client.ui.orders_list.orders

import app.localization.Strings
import app.tips.TipsPopupsControl
import appconfig.AppConfigProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.holiday.Holiday
import ru.mibetec.model.holiday.HolidayProvider
import testing.Recorder

/** Job 16: the list opens on its requested tab, and the search filters only by an empty query or one of three characters or more. */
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
}
