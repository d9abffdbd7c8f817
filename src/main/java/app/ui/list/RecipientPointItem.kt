/*
 * Describes one recipient point row in a list: its id, number, status with optional text, and
 * address.
 */
package app.ui.list

import ru.mibetec.model.order.local.Order.Status
import ui.orders.ListItem

data class RecipientPointItem(val recipientPointId: Long,
                              val number: String,
                              val status: Status,
                              val statusText: String?,
                              val address: String) : ListItem
