/*
 * List state carrying the message shown when the first page fails to load.
 */
package ru.mibetec.model.order_notification

data class InitialPageError(val message: String) : NotificationKind
