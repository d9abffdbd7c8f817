/*
 * Stored order notification with a Joda DateTime date, marked java.io.Serializable; the view model
 * groups these by day into rows.
 */
package ru.mibetec.model.order_notification.local

import java.io.Serializable
import org.joda.time.DateTime

data class OrderNotification(
  val id: Long,
  val message: String,
  val date: DateTime,
  val isRead: Boolean,
  val orderId: Long,
  val sender: String,
  val orderName: String
) : Serializable
