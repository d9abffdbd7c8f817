/*
 * Turns each snapshot of an order's notifications into screen state for the view model. It builds
 * the visible list by putting headers at unread boundaries and ending the list with either a
 * paging footer or an end-of-scroll marker. It then stores the raw list and asks the server once
 * to mark the first notification read. A snapshot without data only updates hasMorePages.
 */
package ru.mibetec.model.order_notification

import dateformat.LocalDateFormatterImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import lastread.SetLastMessageReadRequest
import app.data.sync.Snapshot
import resources.ResourceProviderImpl
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.model.analytics.systems.mibetec.ResponseMapper
import ru.mibetec.model.order_notification.local.OrderNotification

class OrderNotificationFlowCollector(
    public val viewModel: OrderNotificationViewModel
) : FlowCollector<Snapshot<List<OrderNotification>>> {
    /**
     * Collection is sequential, so the next snapshot is handled only after this one, including any
     * awaited last-read request, finishes or fails.
     */
    public suspend fun handleNotifications(snapshot: Snapshot<List<OrderNotification>>) {
        val viewModel = viewModel
        val list = snapshot.data
        val state = snapshot.state
        if (list != null) {
            val currentState = viewModel.currentState() as OrderNotificationState
            val strings = viewModel.strings
            val items: List<KeyedNotification>
            if (!list.isEmpty()) {
                val hasMore = state.hasMore()
                val isLoadingMore = state.isLoadingMore()
                val error = state.getError()
                val outR = ArrayList<KeyedNotification>()
                items = outR
                for (notification in list) {
                    val formatter = viewModel.dateFormatter
                    val date = (formatter as LocalDateFormatterImpl).format(DateFormatter.Format.DATE_TIME_SMART, notification.date.toLocalDateTime())
                    // Headers mark unread boundaries. For [unread, unread, read, read], a header
                    // with false goes before the first item and one with true before the third,
                    // which is the first read item after an unread one.
                    var indexOf = list.indexOf(notification)
                    if (indexOf == 0 && !notification.isRead) {
                        val text = (strings as ResourceProviderImpl).getString(R.string.order_notification_flow_collector_2)
                        outR.add(OrderNotificationHeaderItem(text, false))
                    } else if (indexOf > 0) {
                        indexOf--
                        if (!list.get(indexOf).isRead && notification.isRead) {
                            val text = (strings as ResourceProviderImpl).getString(R.string.order_notification_flow_collector_1)
                            outR.add(OrderNotificationHeaderItem(text, true))
                        }
                    }
                    outR.add(OrderNotificationItem(notification.id, notification.sender, notification.message, date, notification.isRead))
                }
                // With no more pages and nothing loading, an end marker is added only when the
                // list, headers included, has more than 10 entries; for example, 10 notifications
                // plus one header make 11. Otherwise a footer carries the loading flag and, when
                // the state has an error, an error message.
                if (!hasMore && !isLoadingMore) {
                    if (outR.size > 10) {
                        val text = (strings as ResourceProviderImpl).getString(R.string.order_notification_flow_collector_3)
                        outR.add(EndOfScrollItem(text))
                    }
                } else {
                    val message = if (error != null) (strings as ResourceProviderImpl).getString(R.string.orders_list_flow_fail_message_1) else null
                    outR.add(PageStateItem(message, isLoadingMore))
                }
            } else {
                items = emptyList()
            }
            val isLoadingMore = state.isLoadingMore()
            // The empty message is set only for an empty list, in which case items is empty and no
            // footer or marker is shown.
            val emptyDataMessage = if (list.isEmpty()) EmptyDataMessage((strings as ResourceProviderImpl).getString(R.string.order_notification_flow_collector_empty_data_message)) else null
            // isRefreshing stays true only while the state is loading and isRefreshRequested is
            // set, so other loads do not show the refresh indicator.
            viewModel.setState(
                currentState.copy(
                    content = LoadedInitialPage(items, isLoadingMore, emptyDataMessage),
                    isRefreshing = state.isLoading() && viewModel.isRefreshRequested
                )
            )
            viewModel.notifications = list
            if (!list.isEmpty()) {
                val notification = viewModel.notifications.get(0)
                // The last-read request is sent at most once per view model, and only for an
                // unread first notification. The flag is set before awaiting, so a later snapshot
                // does not send it again; a failure in await clears the flag so a later snapshot retries.
                if (!notification.isRead && !viewModel.isLastMessageMarkedRead) {
                    viewModel.isLastMessageMarkedRead = true
                    val repository = viewModel.repository
                    try {
                        val single = repository.api.setLastMessageReadId(SetLastMessageReadRequest(notification.orderId, notification.id))
                        // The reply passes through the mapper with id 0, so it must map to a
                        // RequestResult; await suspends this collector until the server answers.
                        single.map(MappingFunction(ResponseMapper(19), 0)).await()
                    } catch (e: Exception) {
                        viewModel.isLastMessageMarkedRead = false
                        // Cancellation is rethrown so the collecting coroutine still stops; any
                        // other failure is dropped once the flag is reset.
                        if (e is CancellationException) throw e
                    }
                }
            }
        }
        // This also runs for a snapshot without data, so paging always follows the latest state.
        viewModel.hasMorePages = snapshot.state.hasMore()
    }

    override suspend fun emit(value: Snapshot<List<OrderNotification>>) {
        handleNotifications(value)
    }
}
