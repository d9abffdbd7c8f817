/*
 * Keeps the cached notification categories and notifications stored per category id, converts
 * notification DTOs into local models and splits stored lists into pages. The categories list is
 * public and mutable: CategoriesFunction replaces its contents and falls back to them on network
 * errors. getCategoryPage serves NetworkErrorFallback in the same way.
 */
package notification.center

import org.joda.time.DateTime
import notifications.NotificationDto
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.notification_center.NotificationCenterApi
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.model.notification_center.local.NotificationPromocode
import ru.mibetec.client.model.notification_center.remote.NotificationAttachmentDto

class NotificationCenterServiceProviderImpl(
    private val api: NotificationCenterApi
) : NotificationCenterServiceProvider {
    val categories = arrayListOf<NotificationCategory>()
    /**
     * Keyed by category id, which is the key getCategoryPage looks up.
     */
    private val notificationsByCategory = mutableMapOf<String, List<Notification>>()

    companion object {
        fun toNotification(notificationDto: NotificationDto): Notification {
            // Only the first PROMOCODE attachment is used, and a promocode is built only when that
            // attachment has a value.
            val promocodeInfo = notificationDto.attachments
                .find { it.type == NotificationAttachmentDto.Type.PROMOCODE }
            return Notification(
                id = notificationDto.clientPushId,
                categoryId = notificationDto.category,
                title = notificationDto.title,
                body = notificationDto.body,
                imageUrl = notificationDto.imageUrl,
                promocode = if (promocodeInfo?.value == null) null else
                    NotificationPromocode(
                        value = promocodeInfo.value!!,
                        discountPercent = promocodeInfo.discountPercent,
                        discountAmount = promocodeInfo.discountAmount?.let { Money(it) },
                        promocodeStartDate = promocodeInfo.startDateTime
                            ?.let { DateTime.parse(it) }
                            ?.toLocalDateTime(),
                        promocodeEndDate = promocodeInfo.finishDateTime
                            ?.let { DateTime.parse(it) }
                            ?.toLocalDateTime(),
                        orderFormType = promocodeInfo.orderFormType
                            ?.let { OrderFormType.fromValue(it) }
                    )
            )
        }
    }

    // Pages are counted from 1
    fun getCategoryPage(category: NotificationCategory, page: Int, pageSize: Int): List<Notification> {
        // Nothing stored for category.id gives an empty page.
        val notifications = notificationsByCategory[category.id] ?: return emptyList()
        // With 25 stored items and pageSize 10, page 2 starts at index 10 and ends at min(20, 25)
        // = 20, page 3 covers indexes 20 to 24, and page 4 starts at 30, which is at least 25, so
        // it is empty.
        val fromIndex = (page - 1) * pageSize
        if (fromIndex >= notifications.size) {
            return emptyList()
        }
        // subList returns a view backed by the stored list rather than a copy.
        return notifications.subList(fromIndex, minOf(page * pageSize, notifications.size))
    }
}
