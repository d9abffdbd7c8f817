/*
 * Two shared instances, PRIMARY and SECONDARY; having no fields, they differ only by identity.
 */
package ru.mibetec.model.order_notification;

public final class OrderNotificationType implements NotificationKind {
    public final static OrderNotificationType PRIMARY = new OrderNotificationType();
    public final static OrderNotificationType SECONDARY = new OrderNotificationType();
}
