/*
 * Formatted texts of one notification row, built by the page presenter for setItems.
 */
package ru.mibetec.client.ui.notification_center.page

data class NotificationItem(
    val imageUrl: String?,
    val discount: String?,
    val title: String,
    val promocode: String?,
    val promocodeEnd: String?,
    val promocodeButtonText: String,
    val category: String
) : PageMarker
