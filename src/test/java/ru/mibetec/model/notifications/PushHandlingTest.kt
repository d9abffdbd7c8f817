/*
 * Checks how a PushNotification reads its fields from the raw data map, then how GlobalPushHandler
 * asks its callbacks in the order they were added.
 */
package ru.mibetec.model.notifications

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandler
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.Action
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.PushNotificationCallback

@RunWith(RobolectricTestRunner::class)
class PushHandlingTest {

    @Test
    fun pushPayloadIsReadFromItsDataAndAction() {
        // The action entry is itself a JSON string; screen type and order id are read from inside
        // it.
        val push = PushNotification(
            mapOf(
                "type" to "eddy_new_message",
                "push_id" to "p1",
                "action" to """{"screen_type":"order","screen_params":{"order_id":42}}"""
            )
        )
        assertEquals(PushNotificationType.EDDY_NEW_MESSAGE, push.type)
        assertEquals(PushNotification.ScreenType.ORDER, push.screenType)
        // order_id arrives as a JSON number and reads as a Long; recipientPointId stays null
        // because the action doesn't carry it.
        assertEquals(42L, push.orderId)
        assertNull(push.recipientPointId)

        val plain = PushNotification(mapOf("type" to "unknown"))
        // An unknown type falls back to GENERAL, no action means no screen type, and a missing
        // title reads as an empty string.
        assertEquals(PushNotificationType.GENERAL, plain.type)
        assertNull(plain.screenType)
        assertEquals("", plain.title)
    }

    @Test
    fun firstCallbackThatActsDecidesAndRemovedOnesAreSkipped() {
        val handler = GlobalPushHandler()
        val push = PushNotification(mapOf("type" to "general"))
        // With no callbacks the handler answers NO_ACTION.
        assertEquals(Action.NO_ACTION, handler.handlePushNotification(push))

        val calls = mutableListOf<String>()
        val passive = { _: PushNotification -> calls += "passive"; Action.NO_ACTION }
        val dropper = { _: PushNotification -> calls += "dropper"; Action.THROW_AWAY }
        val late = { _: PushNotification -> calls += "late"; Action.NO_ACTION }
        // Each lambda logs its name, so the log shows which callbacks were asked and in what
        // order.
        val callbacks = listOf(passive, dropper, late).map { f ->
            PushNotificationCallback(f)
        }
        callbacks.forEach(handler::addCallback)
        assertEquals(Action.THROW_AWAY, handler.handlePushNotification(push))
        // Once dropper returns THROW_AWAY, late is never asked and THROW_AWAY is the result.
        assertEquals(listOf("passive", "dropper"), calls)

        // Removal takes the same wrapper instance that was added; with dropper gone, both
        // remaining callbacks return NO_ACTION.
        handler.removeCallback(callbacks[1])
        assertEquals(Action.NO_ACTION, handler.handlePushNotification(push))
    }
}
