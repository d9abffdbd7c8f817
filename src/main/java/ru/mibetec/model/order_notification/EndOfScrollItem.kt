/*
 * Closing list entry carrying a message; every instance shares one constant key.
 */
package ru.mibetec.model.order_notification

data class EndOfScrollItem(
  val message: String
) : KeyedNotification {
  override val key: String = "EndOfScroll"
}
