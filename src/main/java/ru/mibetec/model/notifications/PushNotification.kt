/*
 * Turns the flat string map of a push payload into typed fields. The "action" value is parsed once
 * as JSON, and its optional "screen_params" object supplies the order, recipient point and
 * notification ids. A missing title or body becomes an empty string, and a missing or unknown
 * screen type becomes null.
 */
package ru.mibetec.model.notifications

import org.json.JSONObject

data class PushNotification(val data: Map<String, String>) {
    /**
     * The JSONObject constructor throws JSONException when the action text is not valid JSON, so a
     * malformed action makes construction of the whole notification fail.
     */
    private val actionJson = data["action"]?.let { JSONObject(it) }
    private val screenParams = actionJson?.takeIf { it.has("screen_params") }
        ?.getJSONObject("screen_params")

    val pushId = data["push_id"]
    val title = data["title"] ?: ""
    val body = data["body"] ?: ""
    val templateCode = data["template_code"]
    /**
     * The type is matched ignoring case, so "general" gives GENERAL; a missing or unrecognised
     * type also falls back to GENERAL.
     */
    val type = PushNotificationType.entries.firstOrNull { it.name.equals(data["type"], true) }
        ?: PushNotificationType.GENERAL

    val screenType = actionJson
        ?.takeIf { it.has("screen_type") }
        ?.get("screen_type")
        ?.toString()
        ?.let { ScreenType.findByName(it) }

    /**
     * The has() check leaves an absent key as null, because getLong would throw on it.
     */
    val orderId: Long? = screenParams
        ?.takeIf { it.has("order_id") }
        ?.getLong("order_id")

    val recipientPointId: Long? = screenParams
        ?.takeIf { it.has("recipient_point_id") }
        ?.getLong("recipient_point_id")

    val notificationId: Long? = screenParams
        ?.takeIf { it.has("notification_id") }
        ?.getLong("notification_id")

    val category: String? = data["category"]

    enum class ScreenType {
        ORDER,
        RECIPIENT_POINT,
        NOTIFICATION,;

        companion object {
            fun findByName(name: String?): ScreenType? {
                // The match uses the constant name and ignores case, so "order" gives ORDER and
                // null gives null.
                return entries.firstOrNull { it.toString().equals(name, true) }
            }
        }
    }
}
