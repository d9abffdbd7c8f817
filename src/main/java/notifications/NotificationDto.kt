/*
 * Gson model of one notification, mapping each JSON key to a field. Equality, hash and toString
 * cover all six fields, so every lateinit field must be set before any of them is called.
 */
package notifications

import com.google.gson.annotations.SerializedName as b
import ru.mibetec.client.model.notification_center.remote.NotificationAttachmentDto

class NotificationDto {
    /**
     * Keeps 0 when the key is absent, because the field initializer runs before Gson fills fields.
     */
    @b("client_push_id")
    var clientPushId: Long = 0

    /**
     * If Gson leaves this unset, any read, including through equals or hashCode, throws
     * UninitializedPropertyAccessException.
     */
    @b("title")
    lateinit var title: String

    @b("body")
    lateinit var body: String

    @b("category")
    lateinit var category: String

    /**
     * The only optional field: it stays null when absent and adds 0 to the hash.
     */
    @b("image_url")
    var imageUrl: String? = null

    @b("attachments")
    lateinit var attachments: List<NotificationAttachmentDto>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDto) return false

        if (clientPushId != other.clientPushId) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (category != other.category) return false
        if (imageUrl != other.imageUrl) return false
        if (attachments != other.attachments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clientPushId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + attachments.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints clientPushId as id and attachments as attachmentDtos.
        return "NotificationDto(id=$clientPushId, title=$title, body=$body, category=$category, " +
                "imageUrl=$imageUrl, attachmentDtos=$attachments)"
    }
}
