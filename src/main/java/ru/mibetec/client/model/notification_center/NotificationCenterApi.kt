/*
 * Declares the Retrofit notification-centre endpoints, importing GET, POST and Query under the
 * aliases f_2, o_2 and t_2: a paged listing by category, a lookup by id, the category list, and
 * marking notifications as read.
 */
package ru.mibetec.client.model.notification_center

import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2
import io.reactivex.Completable
import io.reactivex.Single
import notifications.NotificationCategoriesResponse
import notifications.NotificationsResponse

interface NotificationCenterApi {

    @f_2("notifications")
    fun getNotifications(
        @t_2("category") category: String,
        @t_2("page") page: Int,
        @t_2("page_size") pageSize: Int,
    ): Single<NotificationsResponse>

    /**
     * Reuses the notifications path, filtering by id, so the result is the same list response.
     */
    @f_2("notifications")
    fun getNotification(
        @t_2("notification_id") id: Long
    ): Single<NotificationsResponse>

    @f_2("notification-categories")
    fun getNotificationCategories(): Single<NotificationCategoriesResponse>

    @o_2("mark-notifications-as-read")
    fun markNotificationsAsRead(): Completable
}
