package ru.mibetec.model.order_notification

import app.data.sync.PagedResource
import app.data.sync.Snapshot
import app.localization.Strings
import app.format.LocalizedDateFormatter
import java.util.Date
import org.joda.time.LocalDateTime
import org.joda.time.DateTime
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.model.order_notification.local.OrderNotification

/**
 * The names under which the view model, its callers and the composables read one screen state.
 */
typealias OrderNotificationAction = OrderNotificationViewState
typealias OrderNotificationState = OrderNotificationViewState
typealias OrderNotificationPage = LoadedInitialPage

val OrderNotificationViewState.refreshing: Boolean get() = isRefreshingListState
val OrderNotificationViewState.kind: NotificationKind get() = listState

fun OrderNotificationViewState.copy(content: NotificationKind, isRefreshing: Boolean) =
    copy(listState = content, isRefreshingListState = isRefreshing)

val LoadedInitialPage.isLoadingMore: Boolean get() = isLoadingNextPage
val PageStateItem.isLoading: Boolean get() = isProgressVisible
val OrderNotificationItem.title: String get() = sender
val OrderNotificationItem.timestamp: String get() = date

fun PagedResource.loadNextPage() = loadMore()

operator fun Strings.get(stringResourceId: Int, vararg formatArgs: Any): String =
    String.format(getString(stringResourceId), *formatArgs)

fun DateFormatter.formatDate(date: Date): String = formatDate(DateFormatter.Format.DATE_SMART, date, null)

fun DateFormatter.dateTime(date: Date): String = formatDate(DateFormatter.Format.DATE_TIME_SMART, date, null)

fun LocalizedDateFormatter.format(format: DateFormatter.Format, localDateTime: LocalDateTime): String =
    formatLocalDateTime(format, localDateTime)

/**
 * The calendar day of a notification in the zone that [shownBy] shows its rows in (the selected region's; another
 * formatter's, unknown here, is taken as the served date's own); notifications of one day share a key.
 */
data class DateTimeIntervalInDaysOnlyTime(val start: DateTime) {
    constructor(notification: OrderNotification, shownBy: DateFormatter) : this(notification.date.withZone(
        (shownBy as? LocalizedDateFormatter)?.timeZoneProvider?.selectedTimeZone() ?: notification.date.zone).withTimeAtStartOfDay())
}

/**
 * One loaded page of an order's notifications.
 */
data class PagedNotificationsSuccess(
    val notifications: List<OrderNotification>,
    val hasNextPage: Boolean,
    val noNotificationsMessage: String? = null,
) {
    companion object {
        /**
         * Splits a pager snapshot into its pages. Only the last page carries the snapshot's
         * "more pages" flag.
         */
        fun fromSnapshot(snapshot: Snapshot<*>, pageSize: Int): List<PagedNotificationsSuccess> {
            val pages = (snapshot.data as? List<*>).orEmpty().filterIsInstance<OrderNotification>()
                .chunked(pageSize).ifEmpty { listOf(emptyList()) }
            val hasMore = snapshot.state.isFromCache()
            return pages.mapIndexed { index, page -> PagedNotificationsSuccess(page, hasMore && index == pages.lastIndex) }
        }
    }
}

/**
 * A load result: the value, or the exception that ended the load.
 */
sealed class ResultOf<out T> {
    data class Success<out T>(val value: T) : ResultOf<T>()
    data class Failure(val exception: Throwable) : ResultOf<Nothing>()

    fun asSuccessOrNull(): T? = (this as? Success<T>)?.value

    fun getExceptionOrNull(): Throwable? = (this as? Failure)?.exception
}
