/*
 * Date header row; its key is its text, so headers with equal text share a key.
 */
package ru.mibetec.model.order_notification

data class OrderNotificationHeaderItem(
  val text: String,
  val showGrayView: Boolean = false,
) : KeyedNotification {
  override val key: String = text
}
