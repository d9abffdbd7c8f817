package ru.mibetec.client.model.notification_center

import io.reactivex.Single
import notifications.NotificationCategoriesResponse
import notifications.NotificationDto
import notifications.NotificationsResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import java.lang.reflect.Proxy

/** Job 67: the inbox's pages and categories are served from the cache when held, and only a lost connection falls back to it. */
class NotificationCenterCacheTest {

    private val requests = mutableListOf<String>()
    private var failure: Throwable? = null
    private var categories = emptyList<String>()
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationCenterApi::class.java)) { _, method, args ->
        requests += method.name + args.orEmpty().toList()
        failure?.let { return@newProxyInstance Single.error<Any>(it) }
        when (method.name) {
            "getNotifications" -> {
                val page = args[1] as Int
                val size = args[2] as Int
                Single.just(NotificationsResponse().apply { notifications = ((page - 1) * size + 1..page * size).map { dto(it.toLong()) } })
            }
            else -> Single.just(NotificationCategoriesResponse().apply { this.categories = this@NotificationCenterCacheTest.categories })
        }
    } as NotificationCenterApi
    private val provider = NotificationCenterProvider(api)
    private val promo = NotificationCategory("promo")
    private val offline = ApiException(setOf(ApiErrorType.NETWORK_ERROR), null, "getNotifications")

    @Test
    fun aHeldPageIsNotRequestedAgainAndOfflineTheHeldPartOfAPageIsShown() {
        assertEquals(listOf(1L, 2L), provider.getNotifications(promo, 1, 2, false).blockingGet().map { it.id })
        assertEquals(listOf(1L, 2L), provider.getNotifications(promo, 1, 2, false).blockingGet().map { it.id })
        assertEquals(1, requests.size)

        assertEquals(listOf(3L, 4L), provider.getNotifications(promo, 2, 2, false).blockingGet().map { it.id })
        provider.getNotifications(promo, 2, 2, true).blockingGet()
        assertEquals(listOf(1L, 2L, 3L, 4L), provider.notificationMap["promo"]!!.map { it.id })

        failure = offline
        assertEquals(listOf(3L, 4L), provider.getNotifications(promo, 2, 2, true).blockingGet().map { it.id })
        assertEquals(emptyList<Long>(), provider.getNotifications(promo, 3, 2, false).blockingGet().map { it.id })

        val serverError = ApiException(setOf(ApiErrorType.values().first { it != ApiErrorType.NETWORK_ERROR }), null, "getNotifications")
        failure = serverError
        assertSame(serverError, provider.getNotifications(promo, 3, 2, false).test().errors().single())
    }

    @Test
    fun anEmptyCategoryListIsAskedForAgainAndOfflineTheHeldListIsShown() {
        assertEquals(emptyList<NotificationCategory>(), provider.getNotificationCategories(false).blockingGet())
        categories = listOf("promo", "orders")
        assertEquals(listOf(promo, NotificationCategory("orders")), provider.getNotificationCategories(false).blockingGet())
        provider.getNotificationCategories(false).blockingGet()
        assertEquals(2, requests.size)

        failure = offline
        assertEquals(listOf("promo", "orders"), provider.getNotificationCategories(true).blockingGet().map { it.id })
        failure = IllegalStateException("broken")
        provider.getNotificationCategories(true).test().assertError(IllegalStateException::class.java)
    }

    private fun dto(id: Long) = NotificationDto().apply {
        clientPushId = id
        title = "Title $id"
        body = "Body"
        category = "promo"
        attachments = emptyList()
    }
}
