/*
 * Reads a push message's string map into typed fields, all computed once when the object is built.
 * The "action" entry is parsed as JSON, so malformed JSON makes construction throw JSONException.
 * Screen fields come from its nested "screen_params" object and are null when either level is
 * missing.
 */
package push

import org.json.JSONObject
import ru.mibetec.model.notifications.PushNotification.ScreenType
import ru.mibetec.model.notifications.PushNotificationType

data class PushNotification(val data: Map<String, String>) {
  val action = data["action"]?.let(::JSONObject)
  val screenParams = action?.let {
    if (it.has("screen_params")) {
      it.getJSONObject("screen_params")
    } else {
      null
    }
  }

  val pushId: String? = data["push_id"]
  val title: String = data["title"] ?: ""
  val body: String = data["body"] ?: ""
  val templateCode: String? = data["template_code"]
  /**
   * Matches the "type" value against enum names ignoring case. A missing or unknown value falls
   * back to GENERAL.
   */
  val type: PushNotificationType = PushNotificationType.entries.find {
    it.name.equals(data["type"], true)
  } ?: PushNotificationType.GENERAL
  /**
   * Compares against each entry's toString ignoring case. An unknown screen_type gives null rather
   * than an error.
   */
  val screenType: ScreenType? = action?.takeIf { it.has("screen_type") }
    ?.get("screen_type")?.toString()?.let { screenType ->
      ScreenType.entries.find { it.toString().equals(screenType, true) }
    }
  /**
   * getLong accepts numbers or numeric strings. A non-numeric order_id throws JSONException during
   * construction.
   */
  val orderId: Long? = screenParams?.takeIf { it.has("order_id") }?.getLong("order_id")
  val recipientPointId: Long? = screenParams?.takeIf { it.has("recipient_point_id") }
    ?.getLong("recipient_point_id")
  val notificationId: Long? = screenParams?.takeIf { it.has("notification_id") }
    ?.getLong("notification_id")
  val category: String? = data["category"]
}
