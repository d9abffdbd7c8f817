/*
 * Trailing status row with optional text and progress flag; all instances share one key.
 */
package ru.mibetec.model.order_notification

data class PageStateItem(
  val text: String?,
  val isProgressVisible: Boolean,
) : KeyedNotification {
  override val key: String = "PageLoading"
}
