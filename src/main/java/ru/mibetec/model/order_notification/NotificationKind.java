/*
 * Exposes OrderNotificationType.PRIMARY as a constant shared by implementers.
 */
package ru.mibetec.model.order_notification;

public interface NotificationKind {
    OrderNotificationType PRIMARY = OrderNotificationType.PRIMARY;
}
