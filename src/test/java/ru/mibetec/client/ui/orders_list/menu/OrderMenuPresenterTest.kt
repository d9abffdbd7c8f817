package ru.mibetec.client.ui.orders_list.menu

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Recorder

/** Job 18: the order menu titles its rows, hides the actions the order does not offer and hands a tap to the list. */
@RunWith(RobolectricTestRunner::class)
class OrderMenuPresenterTest {
    @Test
    fun onlyTheOfferedActionsStayAndATapReachesTheList() {
        val recorder = Recorder()
        val presenter = OrderMenuPresenter(recorder.of(), listOf(OrderMenuView.Action.DETAILS, OrderMenuView.Action.CANCEL),
            recorder.of(), "42")
        presenter.attachView(recorder.of<OrderMenuView>())
        assertEquals(listOf("hideEditAction", "hideRepeatAction", "hideCallCourierAction"),
            recorder.calls.filter { it.startsWith("hide") })
        assertEquals(5, recorder.calls.count { it.startsWith("set") && it.endsWith("(text)") })

        recorder.calls.clear()
        presenter.cancelClick()
        presenter.detailsClick()
        assertEquals(listOf("orderMenuCancel", "orderMenuDetailsClick"), recorder.calls)
    }
}
