/*
 * Optional title and message shown when an order's notification list has no entries.
 */
package ru.mibetec.model.order_notification

data class EmptyDataMessage(
  val title: String? = null,
  val message: String? = null,
)
