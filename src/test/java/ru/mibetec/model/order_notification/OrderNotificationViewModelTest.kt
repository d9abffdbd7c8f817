/*
 * Runs the real repository and view model against a LocalApi that returns one fixed JSON answer
 * and logs the page value of each request. Strings and dates are stubs with fixed outputs, and
 * dates are formatted in UTC, so expected headers and times don't depend on the machine's zone.
 * started repeats the screen's attach steps; awaited idles the main looper until the list leaves
 * the state the caller waits out, returning the state at that point or after the last try.
 */
package ru.mibetec.model.order_notification

import android.os.Looper
import app.core.time.SystemClock2
import app.localization.Strings
import app.nav.ScreenRouter
import browser.BrowserIntentProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.Job
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import testing.LocalApi
import testing.Recorder

/** Job 40: an order's status messages, loaded page by page from the API, shown grouped by day. */
@RunWith(RobolectricTestRunner::class)
class OrderNotificationViewModelTest {
    private var answer = ""
    private val pagesAsked = mutableListOf<String>()
    /**
     * Keeps only what follows "page=" in the query; any later parameters stay attached, which is
     * why the page check cuts at "&".
     */
    private val server = LocalApi { pagesAsked += it.requestURI.query.substringAfter("page="); answer }

    @After
    fun stop() {
        server.stop()
    }

    private val strings = object : Strings by Recorder().of() {
        // The order-title resource gets a format with one placeholder; any other id reads as "#"
        // plus the id.
        override fun getString(stringResourceId: Int) =
            if (stringResourceId == R.string.notifications_screen_title_order_id) "Order %s" else "#$stringResourceId"
    }

    private val dates = object : DateFormatter by Recorder().of() {
        // DATE_SMART gives day and month only, while every other format adds hours and minutes, so
        // headers show the day and items also show the time.
        override fun formatDate(format: DateFormatter.Format, date: Date, customTimeZone: DateTimeZone?): String =
            SimpleDateFormat(if (format == DateFormatter.Format.DATE_SMART) "d.MM" else "d.MM HH:mm")
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }

    /**
     * Only message 1 is marked read, and every message carries the order id the view model is
     * built with.
     */
    private fun message(id: Int, date: String) =
        """{"id":$id,"message":"m$id","date":"$date","is_read":${id == 1},"order_id":123456789,"sender":"Courier","order_name":"A"}"""

    /** The view model as its screen starts it: attached on resume. */
    private fun started(): OrderNotificationViewModel {
        val repository = OrderNotificationRepository(server.service(OrderNotificationApi::class.java), SystemClock2)
        val viewModel = OrderNotificationViewModel(123456789L, ScreenRouter(), strings, repository, dates, BrowserIntentProvider)
        // The attached context gets its own Job, and both it and the flag are in place before
        // onAttach runs.
        viewModel.attachedContext = viewModel.coroutineContext + Job()
        viewModel.isAttached = true
        viewModel.onAttach()
        return viewModel
    }

    /** The state once it no longer shows what [waiting] matches. */
    private fun OrderNotificationViewModel.awaited(waiting: (NotificationKind) -> Boolean = { it == NotificationKind.PRIMARY }): OrderNotificationViewState {
        // Up to 1000 rounds of looper idle and a 10 ms sleep, about 10 s; the sleep gives work
        // outside the main looper time to finish between idles.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!waiting(currentState().listState)) return currentState()
            Thread.sleep(10)
        }
        return currentState()
    }

    /**
     * Uses the default wait, which holds while the list state is PRIMARY.
     */
    private fun shown() = started().awaited()

    @Test
    fun noMessagesShowTheEmptyPageAndAnUnreadableAnswerShowsItsError() {
        answer = """{"is_successful":true,"message_list":[]}"""
        // An empty message list still reaches LoadedInitialPage, with no items and an empty-data
        // message set.
        val empty = shown().listState as LoadedInitialPage
        assertEquals(emptyList<KeyedNotification>(), empty.items)
        assertTrue(empty.emptyDataMessage != null)

        // A date that can't be parsed turns the whole page into InitialPageError, and its message
        // quotes the bad value.
        answer = """{"is_successful":true,"message_list":[${message(1, "yesterday")}]}"""
        val error = shown().listState as InitialPageError
        assertTrue(error.message, error.message.contains("yesterday"))
    }

    @Test
    fun aFullPageLetsTheNextOneLoadAtItsOffsetAndBothAreShown() {
        answer = """{"is_successful":true,"message_list":[${(1..20).joinToString { message(it, "2030-01-01T09:00:00Z") }}]}"""
        val viewModel = started()
        // 20 messages on one day give 21 items: the 20 plus one day header; a full page of 20
        // leaves hasMorePages true.
        assertEquals(21, (viewModel.awaited().listState as LoadedInitialPage).items.size)
        assertTrue(viewModel.hasMorePages)

        answer = """{"is_successful":true,"message_list":[${message(21, "2030-01-02T08:00:00Z")}]}"""
        // As the screen asks for more when its list is scrolled to the end.
        viewModel.repository.getOrderNotifications(viewModel.orderId).loadNextPage()
        // Waits while the list still has exactly 21 items, that is until the second page is merged
        // in.
        val items = (viewModel.awaited { (it as LoadedInitialPage).items.size == 21 }.listState as LoadedInitialPage).items
        // Pages are asked by offset: 0 first, then 20, the number of messages already loaded.
        assertEquals(listOf("0", "20"), pagesAsked.map { it.substringBefore("&") })
        // The new message falls on a later day, so it gets its own header; false is its read flag,
        // since only message 1 was read.
        assertEquals(listOf(OrderNotificationHeaderItem("2.01"), OrderNotificationItem(21, "Courier", "m21", "2.01 08:00", false)), items.takeLast(2))
        // A second page of one message, fewer than 20, ends paging.
        assertFalse(viewModel.hasMorePages)
    }
}
