/*
 * Declares the contract for a notification that carries a string key.
 */
package ru.mibetec.model.order_notification

interface KeyedNotification {

    val key: String
}
