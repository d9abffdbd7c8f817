/*
 * Checks how MainPath.fromLink turns link strings into MainPath values, and how a CreateOrder
 * builds its own link back from its parameters.
 */
package com.zenberel.delivery.client.ui.main

import com.zenberel.delivery.client.ui.profile.flow.ProfilePath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.client.ui.orders_list.page.OrderPageType

@RunWith(RobolectricTestRunner::class)
class MainPathTest {

    @Test
    fun deepLinksResolveToTheirScreens() {
        // Scheme, host and the "app-links/" prefix are all accepted in front of the path, and the
        // query is percent-decoded, so "A%20B" arrives as "A B".
        val create = MainPath.fromLink("https://host/app-links/order_create?promo=A%20B&x=1") as MainPath.CreateOrder
        assertEquals(mapOf("promo" to "A B", "x" to "1"), create.params)
        assertSame(MainPath.CreateBuyoutOrder, MainPath.fromLink("app-links/order-store-to-go"))
        assertEquals(OrderPageType.RECIPIENT_POINTS, (MainPath.fromLink("orders/incoming") as MainPath.OrdersList).pageType)
        // An orders link with an unknown page still gives OrdersList, on the ACTIVE page, not
        // Root.
        assertEquals(OrderPageType.ACTIVE, (MainPath.fromLink("orders/unknown") as MainPath.OrdersList).pageType)
        // Slashes around the path are tolerated, and the id is read as a Long.
        assertEquals(42L, (MainPath.fromLink("/order/42/") as MainPath.OrderDetails).orderId)
        assertSame(ProfilePath.TopUp, (MainPath.fromLink("top_up") as MainPath.Profile).profilePath)
        assertSame(ProfilePath.NotificationCenter, (MainPath.fromLink("profile/notification_center") as MainPath.Profile).profilePath)
        assertSame(MainPath.Chat, MainPath.fromLink("chat"))
        // Blank and unrecognised links both resolve to the same Root object.
        assertSame(MainPath.Root, MainPath.fromLink("  "))
        assertSame(MainPath.Root, MainPath.fromLink("nowhere"))
    }

    @Test
    fun createOrderLinkCarriesItsParametersOnly() {
        assertEquals("order_create", MainPath.CreateOrder().link)
        val withParams = MainPath.CreateOrder(mapOf("a b" to "c"))
        // The key "a b" is form-encoded with "+", and the link carries no scheme or host; parsed
        // back, only the type is checked, not the parameters.
        assertEquals("order_create?a+b=c", withParams.link)
        assertTrue(MainPath.fromLink(withParams.link) is MainPath.CreateOrder)
    }
}
