/*
 * Single-method callback that passes the clicked RecipientPoint to its handler.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import app.delivery.model.RecipientPoint;

public interface RecipientPointDetailsListener {
    void recipientPointDetailsClick(RecipientPoint recipientPoint);
}
