package ru.mibetec.client.model.notification_center

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory

/**
 * Notification center inbox: categories, pages of notifications per category, a single
 * notification and marking as read.
 */
interface NotificationCenter {

    fun getNotificationCategories(forceRefresh: Boolean = false): Single<List<NotificationCategory>>

    fun markAsRead(categories: List<NotificationCategory>): Completable

    fun getNotifications(
        category: NotificationCategory,
        page: Int,
        pageSize: Int,
        forceRefresh: Boolean
    ): Single<List<Notification>>

    fun getNotification(id: Long, forceRefresh: Boolean): Maybe<Notification>
}
