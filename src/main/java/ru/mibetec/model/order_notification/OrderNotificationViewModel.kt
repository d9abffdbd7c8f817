/*
 * Drives the notification screen for one order. onAttach requests the first page and registers
 * onOrderNotificationsLoadedForOrder, which turns each batch of loaded pages into a new
 * OrderNotificationViewState. That state holds either day-grouped rows (a date header, then that
 * day's notifications) or an error. A flat row list is kept in cachedItems, and together with
 * hasMorePages it is shared state read by computeItems and computePageStateItem. For that reason
 * these fields are set before the state is built.
 */
package ru.mibetec.model.order_notification

import com.talledor.base.mvvm.MviViewModel
import ru.mibetec.base.formatter.date.DateFormatter
import app.localization.Strings
import app.nav.ScreenRouter
import ru.mibetec.model.order_notification.local.OrderNotification
import screens.OrderNotificationScreenFactory

class OrderNotificationViewModel(
  val orderId: Long,
  val router: ScreenRouter,
  val strings: Strings,
  private val notificationProvider: OrderNotificationRepository,
  private val dateTimeFormatter: DateFormatter,
  private val orderNotificationScreenFactory: OrderNotificationScreenFactory,
) : MviViewModel<OrderNotificationViewState, OrderNotificationAction>() {

  /**
   * Not changed in this class; it only feeds isRefreshingListState and isRefreshRequested.
   */
  private var isRefreshing = false
  private var isLoadingNextPage = false
  var hasMorePages = false
  /**
   * Last flat row list built; an error state appends its message row to it, so earlier rows stay
   * visible.
   */
  private var cachedItems = emptyList<KeyedNotification>()
  var notifications = emptyList<OrderNotification>()
  var isLastMessageMarkedRead = false
  val isRefreshRequested get() = isRefreshing
  val repository get() = notificationProvider
  val dateFormatter get() = dateTimeFormatter
  val linkHandler get() = orderNotificationScreenFactory
  val state get() = stateFlow2

  fun setState(state: OrderNotificationViewState) = updateState(state)

  /**
   * The title shows only the last six digits of orderId, so 1234567890 gives 567890. PRIMARY is
   * rendered by computeItems as a single loading row.
   */
  override fun initialState() = OrderNotificationViewState(
    title = strings.get(R.string.notifications_screen_title_order_id, orderId.toString().takeLast(MAX_LENGTH_ORDER_ID)),
    listState = NotificationKind.PRIMARY,
    isRefreshingListState = false,
  )

  override fun onAttach() {
    loadInitialPage()
    launchWhileAttached {
      notificationProvider.onOrderNotificationsForOrderLoaded(::onOrderNotificationsLoadedForOrder)
    }
  }

  override fun loadInitialPage() {
    launchInScope {
      notificationProvider.loadInitialPageForOrder(orderId)
    }
  }

  /**
   * Without a success value, the exception text, if any, goes to the error path; with none, that
   * path uses the unknown-error string.
   */
  private fun onOrderNotificationsLoadedForOrder(result: ResultOf<List<PagedNotificationsSuccess>>) {
    val newState = result.asSuccessOrNull()?.let {
      onOrderNotificationsLoadedSuccessfully(it)
    } ?: onOrderNotificationsLoadedError(result.getExceptionOrNull()?.toString())
    updateState(newState)
  }

  private fun onOrderNotificationsLoadedSuccessfully(results: List<PagedNotificationsSuccess>):
    OrderNotificationViewState {
    // An empty page list is treated as an error with the unknown-error text.
    val pagedNotifications = results.takeIf { it.isNotEmpty() } ?: return onOrderNotificationsLoadedError()
    val loadedPages = results.size
    // Only the last page decides whether more exist; pages flagged [true, false] give false.
    hasMorePages = results.last().hasNextPage
    val allNotifications = results.flatMap { it.notifications }
    // Rows from all pages are merged and regrouped, so one page or several give the same shape. No
    // notifications at all give an empty list with the first page's empty message.
    val kind = allNotifications.takeIf { it.isNotEmpty() }?.run {
      when (loadedPages) {
        1 -> initialPage(allNotifications)
        else -> {
          LoadedInitialPage(
            items = initialPage(allNotifications).items,
            isLoadingNextPage = false,
            emptyDataMessage = null,
          )
        }
      }
    } ?: LoadedInitialPage(
      items = emptyList(),
      isLoadingNextPage = false,
      emptyDataMessage = EmptyDataMessage(message = pagedNotifications.first().noNotificationsMessage),
    )

    // computeItems runs before cachedItems is reassigned, so computePageStateItem still sees the
    // previous list.
    cachedItems = kind.computeItems(isLoadingNextPage = isLoadingNextPage, isNextPageError = null)
    return OrderNotificationViewState(
      title = strings.get(R.string.notifications_screen_title_order_id, orderId.toString().takeLast(MAX_LENGTH_ORDER_ID)),
      listState = kind,
      isRefreshingListState = isRefreshing,
    )
  }

  private fun initialPage(
    allNotifications: List<OrderNotification>,
  ): LoadedInitialPage {
    // Groups keep the order in which each day first appears. Each group yields a header then its
    // rows, so three notifications over two days give five items.
    return allNotifications.asSequence()
      .groupBy { DateTimeIntervalInDaysOnlyTime(it, dateTimeFormatter) }
      .mapKeys { dateTimeFormatter.formatDate(it.key.start.toDate()) }
      .mapValues { (_, notifications: List<OrderNotification>) ->
        notifications.map {
          OrderNotificationItem(
            id = it.id,
            sender = it.sender,
            message = it.message,
            isRead = it.isRead,
            date = dateTimeFormatter.dateTime(it.date.toDate()),
          )
        }
      }
      .flatMap { (title, notifications) ->
        sequenceOf(OrderNotificationHeaderItem(text = title)).plus(notifications)
      }
      .toList()
      .run {
        LoadedInitialPage(
          items = this,
          isLoadingNextPage = false,
          emptyDataMessage = null,
        )
      }
  }

  /**
   * A null ex gives the unknown-error message; the same ex is passed on as the next-page error.
   */
  private fun onOrderNotificationsLoadedError(ex: String? = null): OrderNotificationViewState {
    val kind = ex?.let { InitialPageError(message = it) } ?: InitialPageError(strings.get(R.string.unknown_error))
    cachedItems = kind.computeItems(isLoadingNextPage = isLoadingNextPage, isNextPageError = ex)
    return OrderNotificationViewState(
      title = strings.get(R.string.notifications_screen_title_order_id, orderId.toString().takeLast(MAX_LENGTH_ORDER_ID)),
      listState = kind,
      isRefreshingListState = isRefreshing,
    )
  }

  /**
   * PRIMARY gives one loading row. An error keeps the cached rows plus its message. A loaded page
   * drops old status rows and appends a fresh one. Any other kind reuses the cache.
   */
  private fun NotificationKind.computeItems(isLoadingNextPage: Boolean, isNextPageError: String? = null): List<KeyedNotification> =
    when (this) {
      NotificationKind.PRIMARY -> listOf(PageStateItem(text = strings.get(R.string.loading_notifications), isProgressVisible = true))
      is InitialPageError -> cachedItems.plus(PageStateItem(text = message, isProgressVisible = false))
      is LoadedInitialPage -> items.filterNot { it is PageStateItem }.plus(computePageStateItem(isLoadingNextPage, isNextPageError))
      else -> cachedItems
    }

  private fun computePageStateItem(
    isLoadingNextPage: Boolean,
    isNextPageError: String?,
  ): PageStateItem {
    // The first match wins. With hasMorePages true and a status row already cached, the text is
    // null.
    val text = when {
      isNextPageError != null -> isNextPageError
      isLoadingNextPage -> strings.get(R.string.loading_notifications)
      hasMorePages.not() -> strings.get(R.string.all_orders_loaded)
      (cachedItems.indexOfFirst { it is PageStateItem } == -1) -> strings.get(R.string.all_orders_loaded)
      else -> null
    }
    return PageStateItem(text = text, isProgressVisible = isLoadingNextPage)
  }

  private companion object {
    const val MAX_LENGTH_ORDER_ID = 6
  }
}
