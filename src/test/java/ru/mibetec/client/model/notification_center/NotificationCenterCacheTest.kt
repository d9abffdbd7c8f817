/*
 * Backs NotificationCenterProvider with a proxy NotificationCenterApi that logs every call and
 * answers from mutable test fields. It returns an error Single while failure is set, and otherwise
 * a categories response built from the current id list. The test changes those fields between
 * calls to getNotificationCategories and uses the request log to tell fetches from cached answers.
 */
package ru.mibetec.client.model.notification_center

import io.reactivex.Single
import notifications.NotificationCategoriesResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import java.lang.reflect.Proxy

/** Job 67: the inbox's categories are kept once loaded, an empty list is asked for again, and only a lost connection falls back to the kept list. */
class NotificationCenterCacheTest {

    private val requests = mutableListOf<String>()
    private var failure: Throwable? = null
    private var categories = emptyList<String>()
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationCenterApi::class.java)) { _, method, args ->
        requests += method.name + args.orEmpty().toList()
        // A set failure takes precedence over the category list.
        failure?.let { return@newProxyInstance Single.error<Any>(it) }
        // The qualified this points at the test's list, not at the response's own categories
        // property being assigned.
        Single.just(NotificationCategoriesResponse().apply { this.categories = this@NotificationCenterCacheTest.categories })
    } as NotificationCenterApi
    private val provider = NotificationCenterProvider(api)
    private val promo = NotificationCategory("promo")
    private val offline = ApiException(setOf(ApiErrorType.NETWORK_ERROR), null, "getNotificationCategories")

    @Test
    fun anEmptyCategoryListIsAskedForAgainAndOfflineTheHeldListIsShown() {
        // The first request returns an empty list, which is not kept, so the next call asks again.
        assertEquals(emptyList<NotificationCategory>(), provider.getNotificationCategories(false).blockingGet())
        categories = listOf("promo", "orders")
        assertEquals(listOf(promo, NotificationCategory("orders")), provider.getNotificationCategories(false).blockingGet())
        // This third call is served from the held list, so the request count stays at 2.
        provider.getNotificationCategories(false).blockingGet()
        assertEquals(2, requests.size)

        failure = offline
        // With a network-error ApiException, the call passed true returns the two categories held
        // since the second request.
        assertEquals(listOf("promo", "orders"), provider.getNotificationCategories(true).blockingGet().map { it.id })
        failure = IllegalStateException("broken")
        // Any other error is passed on even though a list is held.
        provider.getNotificationCategories(true).test().assertError(IllegalStateException::class.java)
    }
}
