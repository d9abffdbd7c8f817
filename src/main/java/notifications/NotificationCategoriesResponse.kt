/*
 * Gson response model with the category names read from the notification_categories key; equality
 * and hash depend only on that list.
 */
package notifications

import com.google.gson.annotations.SerializedName as b
import network.BaseResponse

class NotificationCategoriesResponse : BaseResponse() {
    @b("notification_categories")
    lateinit var categories: List<String>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationCategoriesResponse) return false

        if (categories != other.categories) return false

        return true
    }

    override fun hashCode(): Int {
        // lateinit: if categories was never set, this and equals and toString throw
        // UninitializedPropertyAccessException.
        return categories.hashCode()
    }

    override fun toString(): String {
        return "NotificationCategoriesResponse(categories=$categories)"
    }

}
