/*
 * Keeps an in-memory cache of notification categories and per-category notification lists in front
 * of NotificationCenterApi. Each getter serves cached data when it can, otherwise calls the server
 * and merges the result into the cache. If that call fails with an ApiException carrying a
 * NETWORK_ERROR entry, the getter falls back to whatever is cached. Any other error is passed on
 * to the subscriber. categoryList and notificationMap are the same objects as the private caches,
 * so changes made through them or through the getters are shared.
 */
package ru.mibetec.client.model.notification_center

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import notifications.NotificationDto
import notifications.NotificationsResponse
import org.joda.time.DateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.notification_center.local.Notification
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import ru.mibetec.client.model.notification_center.local.NotificationPromocode
import ru.mibetec.client.model.notification_center.remote.NotificationAttachmentDto
import kotlin.math.min

/**
 * Cached implementation of NotificationCenter.
 */
class NotificationCenterProvider(val api: NotificationCenterApi) : NotificationCenter {
    // Stored list of notification categories
    private val cachedCategories = mutableListOf<NotificationCategory>()

    // notificationCategory -> notification list
    private val notificationsByCategory =
        mutableMapOf<String, MutableList<Notification>>()

    /**
     * Returns already cached categories if forceRefresh is false and the cache isn't empty. Otherwise requests
     * categories from server, caches them and returns the result.
     * Falls back to cached categories if a network error occurred.
     */
    override fun getNotificationCategories(forceRefresh: Boolean): Single<List<NotificationCategory>> {
        return if (forceRefresh || cachedCategories.isNullOrEmpty()) {
            api.getNotificationCategories()
                .map { response ->
                    val categoriesDto = response.categories
                    val categories = categoriesDto.map { NotificationCategory(it) }
                    // The cache is cleared only on a successful response, so a failed refresh
                    // leaves the earlier categories in place; categoryList is the same list as
                    // cachedCategories.
                    categoryList.clear()
                    categoryList.addAll(categories)
                    return@map categories
                }.onErrorResumeNext { error ->
                    return@onErrorResumeNext if (error is ApiException && error.apiErrors.firstOrNull { it.apiErrorType == ApiErrorType.NETWORK_ERROR } != null) {
                        Single.just(categoryList)
                    } else {
                        Single.error(error)
                    }
                }
        } else
            Single.just(cachedCategories)
    }

    override fun markAsRead(categories: List<NotificationCategory>): Completable {
        return api.markNotificationsAsRead()
    }

    /**
     * Returns cached notifications page regarding the passed category & page & pageSize.
     * If forceRefresh is true or the page isn't cached yet, requests the page from the server, saves it in the
     * cache and returns the result. Falls back to the cached page if a network error occurred.
     */
    override fun getNotifications(
        category: NotificationCategory,
        page: Int,
        pageSize: Int,
        forceRefresh: Boolean
    ): Single<List<Notification>> {
        // A forced reload of page 1 drops the cached notifications of every category, not only
        // this one.
        if (page == 1 && forceRefresh) {
            notificationsByCategory.clear()
        }
        // Creating the empty list here is what lets getCachedPage rely on the entry existing.
        if (!notificationsByCategory.containsKey(category.id))
            notificationsByCategory[category.id] = mutableListOf()
        val notifications = notificationsByCategory[category.id]!!

        // Example: page 2 with pageSize 20 needs 40 entries; with 25 cached, 40 > 25, so the page
        // is fetched, and with 40 cached it is served from the cache.
        return if (forceRefresh || page * pageSize > notifications.size)
            api.getNotifications(category.id.toString(), page, pageSize)
                .map { response ->
                    val loadedNotifications = response.notifications.map(::mapToNotification)

                    // remove bad caching by id
                    notifications.removeAll { cached ->
                        loadedNotifications.indexOfFirst { loaded -> loaded.id == cached.id } != -1
                    }

                    // Cached copies with the same ids were removed first, so the loaded page is
                    // appended at the end; cache order follows load order, and only the loaded
                    // page is emitted.
                    notifications.addAll(loadedNotifications)
                    loadedNotifications
                }
                .onErrorResumeNext { error ->
                    if (error is ApiException &&
                        error.apiErrors.firstOrNull { it.apiErrorType == ApiErrorType.NETWORK_ERROR } != null
                    ) {
                        // The cached slice may be shorter than pageSize or empty.
                        Single.just(getCachedPage(category, page, pageSize))
                    } else {
                        Single.error(error)
                    }
                }
        else Single.just(getCachedPage(category, page, pageSize))
    }

    override fun getNotification(id: Long, forceRefresh: Boolean): Maybe<Notification> {
        // flatten builds a new list, so this is a snapshot of all categories taken before any
        // request.
        val allNotifications = notificationMap.values
            .flatten()
        val cachedNotification = allNotifications
            .firstOrNull { notification ->
                notification.id == id
            }
        return if (cachedNotification == null || forceRefresh) {
            api.getNotification(id)
                .flatMapMaybe { response -> onNotificationLoaded(response, cachedNotification, id) }
                .onErrorResumeNext { t: Throwable ->
                    if (t is ApiException &&
                        t.apiErrors.firstOrNull { it.apiErrorType == ApiErrorType.NETWORK_ERROR } != null
                    ) {
                        // Searching the pre-request snapshot finds the same entry as
                        // cachedNotification; with nothing cached the Maybe completes empty
                        // instead of failing.
                        val network =
                            allNotifications.firstOrNull { it.id == id }
                        return@onErrorResumeNext if (network == null) Maybe.empty() else Maybe.just(
                            network
                        )

                    } else {
                        Maybe.error(t)
                    }
                }
        } else Maybe.just<Notification>(cachedNotification)
    }

    fun onNotificationLoaded(response: NotificationsResponse, cachedNotification: Notification?, id: Long): Maybe<Notification> {
        // first() throws on an empty response; inside flatMapMaybe that becomes an error, which is
        // passed on because it is not an ApiException.
        val loaded = mapToNotification(response.notifications.first())
        cachedNotification?.let {
            // When the notification was cached, it is replaced in place in its loaded category so
            // that its position is kept.
            var notifications = notificationMap[loaded.categoryId]
            if (notifications != null) {
                val ind = notifications.indexOfFirst { cached -> cached.id == id }
                if (ind != -1) {
                    notifications[ind] = loaded
                    return Maybe.just(loaded)
                }
            }
            // Reached when the cached copy sits under a different category: every stale copy is
            // removed, and the loaded one is then appended under its new category.
            notificationMap.values.forEach { list -> list.removeAll { cached -> cached.id == id } }
        }
        // A notification that was not cached in its category list is appended to its category,
        // creating the list if needed.
        if (!notificationMap.containsKey(loaded.categoryId))
            notificationMap[loaded.categoryId] = mutableListOf()
        val notifications = notificationMap[loaded.categoryId]
        notifications!!.add(loaded)
        return Maybe.just(loaded)
    }

    /**
     * Maps a response without touching either cache.
     */
    fun toLocalNotifications(response: NotificationsResponse): List<Notification> =
        response.notifications.map(::mapToNotification)

    val categoryList: MutableList<NotificationCategory>
        get() = cachedCategories
    val notificationMap: MutableMap<String, MutableList<Notification>>
        get() = notificationsByCategory

    fun getCachedPage(
        category: NotificationCategory,
        page: Int,
        pageSize: Int
    ): List<Notification> {
        // Precondition: this category's list exists, which getNotifications ensures before calling
        // here.
        val cached = notificationsByCategory[category.id]!!
        val startIndex = (page - 1) * pageSize
        if (startIndex >= cached.size) return emptyList()
        // Example: page 3, pageSize 10, 25 cached gives startIndex 20 and lastIndex min(30, 25) =
        // 25, so 5 items; with 20 cached, startIndex 20 >= 20 returns an empty list.
        val lastIndex = min(page * pageSize, cached.size)
        // subList is a view over the cached list, not a copy.
        return cached.subList(startIndex, lastIndex)
    }

    private fun mapToNotification(notificationDto: NotificationDto): Notification {
        // Only the first PROMOCODE attachment is used, and it yields a promocode only when its
        // value is non-null.
        val promocodeAttachment =
            notificationDto.attachments.firstOrNull { it.type == NotificationAttachmentDto.Type.PROMOCODE }

        // The notification id comes from clientPushId; caches and lookups match on this id.
        val id = notificationDto.clientPushId
        val title = notificationDto.title
        val body = notificationDto.body
        val imageUrl = notificationDto.imageUrl
        val categoryId = notificationDto.category
        // Start and finish strings are parsed as DateTime and reduced to local date-times; a
        // malformed string makes DateTime.parse throw.
        val promocode =
            if (promocodeAttachment != null
                && promocodeAttachment.value != null
            ) NotificationPromocode(
                promocodeAttachment.value!!,
                promocodeAttachment.discountPercent,
                promocodeAttachment.discountAmount?.let(::Money),
                promocodeAttachment.startDateTime?.let { DateTime.parse(it).toLocalDateTime() },
                promocodeAttachment.finishDateTime?.let { DateTime.parse(it).toLocalDateTime() },
                promocodeAttachment.orderFormType?.let { OrderFormType.fromValue(it) }
            ) else null
        val notification = Notification(
            id,
            title,
            body,
            imageUrl,
            categoryId,
            promocode
        )
        return notification
    }
}
