/*
 * List state for loaded notifications: keyed rows, a next-page loading flag and an optional
 * empty-data message.
 */
package ru.mibetec.model.order_notification

data class LoadedInitialPage(
  val items: List<KeyedNotification>,
  val isLoadingNextPage: Boolean,
  val emptyDataMessage: EmptyDataMessage?,
) : NotificationKind
