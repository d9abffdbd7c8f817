package ru.mibetec.model.order_notification;

/**
 * Implementers only have to supply getKey.
 */
public interface KeyedNotification {

    String getKey();
}
