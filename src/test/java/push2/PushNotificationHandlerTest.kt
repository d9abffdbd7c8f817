package push2

import android.app.NotificationManager
import android.content.Intent
import com.huawei.hms.push.RemoteMessage
import com.zenberel.delivery.client.notifications.service.FirebaseNotificationService
import com.zenberel.delivery.client.notifications.service.HuaweiNotificationService
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import dagger.android.AndroidInjection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppStart

/**
 * Job 68: pushes delivered to Huawei's push service post notifications whose tap opens the screen the push's action names,
 * and each service's new push token reaches the server. Both services' injection stops at the chat SDK key (their
 * CarrotQuestInstance); App's component has by then set Huawei's push handler, region and strings, Firebase's handler only.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationHandlerTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun eachPushOpensTheScreenItsActionNamesAndTheTokenReachesTheServer() {
        start.signIn("79990000068")
        start.chooseRegion()
        val service = Robolectric.buildService(HuaweiNotificationService::class.java).get()
        assertTrue(runCatching { AndroidInjection.inject(service) }.exceptionOrNull() is ArithmeticException)

        // Firebase's injection stops at the key before it sets the strings and the region, which its messages read:
        // of its jobs only the token runs.
        val firebase = Robolectric.buildService(FirebaseNotificationService::class.java).get()
        assertTrue(runCatching { AndroidInjection.inject(firebase) }.exceptionOrNull() is ArithmeticException)
        service.onNewToken("token-68")
        firebase.onNewToken("token-fcm")
        start.idle(3000) { start.backend.accounts.devices.size == 2 }
        assertEquals(listOf("token-68 mobile_huawei", "token-fcm mobile_firebase"),
            start.backend.accounts.devices.map { it["device_token"].asString + " " + it["push_service"].asString }.sorted())

        val manager = start.app.getSystemService(NotificationManager::class.java)
        fun push(vararg data: Pair<String, String>): Intent? {
            val before = shadowOf(manager).allNotifications.size
            service.onMessageReceived(RemoteMessage(mapOf("type" to "general", *data)))
            start.idle(1500) { shadowOf(manager).allNotifications.size > before }
            return shadowOf(manager).allNotifications.drop(before).lastOrNull()?.let { shadowOf(it.contentIntent).savedIntent }
        }
        val order = push("body" to "Your courier is near", "action" to """{"screen_type":"order","screen_params":{"order_id":5}}""")!!
        assertEquals(DetailOrderActivity::class.java.name, order.component!!.className)
        assertEquals(5L, order.getLongExtra("orderId", 0))
        val message = push("body" to "News", "action" to """{"screen_type":"notification","screen_params":{"notification_id":3}}""")!!
        assertEquals(NotificationCenterActivity::class.java.name, message.component!!.className)
        assertEquals(3L, message.getLongExtra("notificationId", 0))
        val chat = push("type" to "chat_message_received", "body" to "Hello")!!
        assertEquals(SplashActivity::class.java.name, chat.component!!.className)
        assertEquals("chat", chat.getStringExtra("splash.extras.path"))
        // A recipient point the user has none of fails to load: nothing is posted.
        assertEquals(null, push("body" to "Parcel", "action" to """{"screen_type":"recipient_point","screen_params":{"recipient_point_id":7}}"""))
    }
}
