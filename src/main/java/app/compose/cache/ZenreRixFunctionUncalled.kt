// ZenreRixFunction's constructor and kinds that no caller in this app builds: other-version code R8 merged into it;
// moved here unchanged from ZenreRixFunction.kt; out of the build (README)
package app.compose.cache

import io.reactivex.Maybe
import notification.center.NotificationRepository
import notifications.NotificationDto
import notifications.NotificationsResponse
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenter
import ru.mibetec.model.order.OrderBase

/**
 * Holds per-kind arguments: for kind 1, owner is the notification repository, origin the cached
 * notification or null, and referenceOrderId the notification's id; for other kinds, owner is the
 * cancel presenter, origin the reason text and referenceOrderId the order id.
 */
internal abstract class ZenreRixFunctionUncalled(
    @JvmField val owner: Any?,
    @JvmField val origin: Any?,
    @JvmField val referenceOrderId: Long,
    @JvmField val kind: Int,
) {

    /**
     * Reorders its arguments into the primary constructor and fixes kind at 2.
     */
    constructor(presenter: OrderCancelPresenter, referenceOrderId: Long, origin: String) :
        this(presenter, origin, referenceOrderId, 2)

    fun uncalledKinds(input: Any?): Any? {
        return when (kind) {
            1 -> {
                val repository = owner as NotificationRepository
                val existing = origin as Notification?
                val response = input as NotificationsResponse
                // Only the first notification in the response is used; an empty list makes first()
                // throw NoSuchElementException.
                val dto = response.notifications.first() as NotificationDto
                val notification = NotificationRepository.toNotification(dto)
                val notificationsByGroup = repository.notificationsByGroup
                val groupKey = notification.groupKey
                // The in-place replace happens only when a cached notification was passed and its
                // group already has a list; otherwise the notification is appended, so passing
                // null for an id already in the group adds a second entry.
                if (existing != null) {
                    val list = notificationsByGroup[groupKey]
                    if (list != null) {
                        // Replace the cached notification with the same id
                        list[list.indexOfFirst { it.id == referenceOrderId }] = notification
                        return Maybe.just(notification)
                    }
                }
                if (!notificationsByGroup.containsKey(groupKey)) {
                    notificationsByGroup[groupKey] = ArrayList()
                }
                notificationsByGroup[groupKey]!!.add(notification)
                Maybe.just(notification)
            }
            else -> {
                val presenter = owner as OrderCancelPresenter
                val reason = origin as String
                val order = input as OrderBase
                OrderCancelPresenter.mapValidateOrderCancelResult(presenter, referenceOrderId, reason, order)
            }
        }
    }
}
