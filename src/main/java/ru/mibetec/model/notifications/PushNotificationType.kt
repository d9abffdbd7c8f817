/*
 * Enumerates three push notification types as plain constants with no fields.
 */
package ru.mibetec.model.notifications

enum class PushNotificationType {
    EDDY_NEW_MESSAGE,
    GENERAL,
    CHAT_MESSAGE_RECEIVED,
}
