/*
 * Gives NotificationCenterProvider a proxy api that answers only getNotification, counting
 * requests and returning whatever dto is currently served. It then inspects the provider's
 * notificationMap, which is keyed by category, after each call.
 */
package ru.mibetec.client.model.notification_center

import io.reactivex.Single
import notifications.NotificationDto
import notifications.NotificationsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** Job 67: a notification opened from a push is fetched once and kept in its category's list. */
class NotificationCenterProviderTest {

    private var served = dto(7, "Old title")
    private var requests = 0
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationCenterApi::class.java)) { _, method, _ ->
        check(method.name == "getNotification")
        requests++
        Single.just(NotificationsResponse().apply { notifications = listOf(served) })
    } as NotificationCenterApi
    private val provider = NotificationCenterProvider(api)

    @Test
    fun uncachedNotificationIsFetchedOnceThenServedFromItsCategory() {
        assertEquals("Old title", provider.getNotification(7, false).blockingGet().title)
        assertEquals("Old title", provider.getNotification(7, false).blockingGet().title)
        // The second call with false is answered from the cache.
        assertEquals(1, requests)
        // The fetched notification was filed under its dto's category, "promo".
        assertEquals(listOf(7L), provider.notificationMap["promo"]!!.map { it.id })
    }

    @Test
    fun forcedRefreshReplacesTheCachedNotificationInPlace() {
        provider.notificationMap["promo"] = mutableListOf(provider.getNotification(7, false).blockingGet())
        // A copy with id 3 is put first, so notification 7 sits at index 1.
        provider.notificationMap["promo"]!!.add(0, provider.notificationMap["promo"]!![0].copy(id = 3))
        served = dto(7, "New title")
        provider.getNotification(7, true).blockingGet()
        // The refetch replaced entry 7 at the same index with the new title, and left entry 3 and
        // the order unchanged.
        assertEquals(listOf(3L to "Old title", 7L to "New title"), provider.notificationMap["promo"]!!.map { it.id to it.title })
    }

    private fun dto(id: Long, title: String) = NotificationDto().apply {
        // clientPushId is what reads back as the notification's id.
        clientPushId = id
        this.title = title
        body = "Body"
        // The category decides the map key the notification is kept under.
        category = "promo"
        attachments = emptyList()
    }
}
