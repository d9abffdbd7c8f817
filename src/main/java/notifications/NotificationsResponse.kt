/*
 * Gson response model holding the notifications list read from the notifications key; equality,
 * hash and toString depend only on that list.
 */
package notifications

import com.google.gson.annotations.SerializedName as b
import network.BaseResponse

class NotificationsResponse : BaseResponse() {
    @b("notifications")
    lateinit var notifications: List<NotificationDto>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsResponse) return false

        if (notifications != other.notifications) return false

        return true
    }

    /**
     * Reading the list before it is set throws UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int {
        return notifications.hashCode()
    }

    override fun toString(): String {
        return "NotificationsResponse(notifications=$notifications)"
    }
}
