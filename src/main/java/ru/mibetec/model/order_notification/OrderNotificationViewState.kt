/*
 * Screen state: the title, the current list state and whether a refresh is running.
 */
package ru.mibetec.model.order_notification

data class OrderNotificationViewState(
  val title: String,
  val listState: NotificationKind,
  val isRefreshingListState: Boolean,
)
