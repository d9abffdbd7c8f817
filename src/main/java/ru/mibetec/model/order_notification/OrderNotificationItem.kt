/*
 * One notification row, keyed by its id as text, with sender, message, formatted date and read
 * flag.
 */
package ru.mibetec.model.order_notification

data class OrderNotificationItem(
  val id: Long,
  val sender: String,
  val message: String,
  val date: String,
  val isRead: Boolean
) : KeyedNotification {
  override val key: String = id.toString()
}
