package push2

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.core.time.SystemClock2
import app.delivery.model.ActiveOrdersCache
import app.delivery.model.CompletedOrdersSource
import app.di.ServiceFactory
import app.di.factory.ServiceProviderFactory
import app.helpdesk.HelpDeskEddyChatRepository
import app.messaging.PushTokenProvider
import appconfig.AppConfigProvider
import config.client.AppClientConfig
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.DetailRecipientPointActivity
import com.zenberel.delivery.client.ui.splash.SplashActivity
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.registerTypeAdapters
import ru.mibetec.model.chat.hde.remote.HelpDeskEddyApi
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandler
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.Action
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract.PushNotificationCallback
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.remote.api.OrdersApi
import testing.AppServices
import testing.Events
import testing.Recorder
import testing.orderForm

/** Job 68: a push is shown as a notification whose tap opens the screen its action names. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationHandlerTest {
    private val signedIn = AppServices().apply { signUp("79990000068") }
    private val context = signedIn.context
    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val globalPushHandler = GlobalPushHandler()
    private val handler: PushNotificationHandler

    init {
        val api = signedIn.factory.createService(OrdersApi::class.java) as OrdersApi
        val orders = OrdersRepository(api, ActiveOrdersCache(api, {}, SystemClock2, 60_000), CompletedOrdersSource(api, {}, SystemClock2, 60_000),
            BehaviorSubject.createDefault(false))
        // As the component builds it: the notifier from its factory (kind 2), the rest from their providers.
        val notifier = ServiceProviderFactory(ServiceFactory.create(context), ServiceFactory.create(app.notifications.NotificationHelper(context, manager)),
            ServiceFactory.create(context.getSystemService(Context.POWER_SERVICE) as PowerManager), 2).get() as PushNotifier
        // The chat and push-status collaborators are not reached by these pushes.
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppClientConfig() = AppClientConfig(Country.RU, mapOf("is_notification_center_enabled" to "true"))
        }
        handler = PushNotificationHandler(
            object : PushTokenProvider {}, globalPushHandler, Recorder().of(), Recorder().of(), Events.strings(), config, orders,
            OrderCallback { Single.just(it) }, notifier,
            HelpDeskEddyChatRepository(signedIn.factory.createService(HelpDeskEddyApi::class.java) as HelpDeskEddyApi, config)
        )
    }

    @After
    fun stop() = signedIn.stop()

    private fun push(type: String, body: String, action: String? = null) =
        handler.handlePush(PushNotification(listOfNotNull("type" to type, "body" to body, action?.let { "action" to it }).toMap()))

    /** The activity and extras the notification posted last opens. */
    private fun lastTap(): Intent {
        signedIn.idleUntil { shadowOf(manager).allNotifications.isNotEmpty() }
        val notification = shadowOf(manager).allNotifications.last()
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun eachPushOpensTheScreenItsActionNames() {
        val compose = signedIn.factory.createService(ZenreRixApi::class.java, gsonBuilder = GsonBuilder().apply { registerTypeAdapters() }) as ZenreRixApi
        val id = compose.createOrder(orderForm(null, 2, "A", "B")).blockingGet().order!!.orderId!!

        push("general", "Your courier is near", """{"screen_type":"order","screen_params":{"order_id":$id}}""")
        val order = lastTap()
        assertEquals(DetailOrderActivity::class.java.name, order.component!!.className)
        assertEquals(id, order.getLongExtra("orderId", 0))
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Order notification", shadowOf(shown).contentTitle)
        assertEquals("Your courier is near", shadowOf(shown).contentText)

        push("general", "Parcel is waiting", """{"screen_type":"recipient_point","screen_params":{"recipient_point_id":7}}""")
        val point = lastTap()
        assertEquals(DetailRecipientPointActivity::class.java.name, point.component!!.className)
        assertEquals(7L, point.getLongExtra("recipientPointIdKey", 0))

        push("general", "News", """{"screen_type":"notification","screen_params":{"notification_id":5}}""")
        assertEquals(NotificationCenterActivity::class.java.name, lastTap().component!!.className)
        assertEquals(5L, lastTap().getLongExtra("notificationId", 0))

        push("chat_message_received", "Hello")
        assertEquals(SplashActivity::class.java.name, lastTap().component!!.className)
        assertEquals("chat", lastTap().getStringExtra("splash.extras.path"))
    }

    @Test
    fun aPushThatAGlobalHandlerThrowsAwayShowsNothing() {
        globalPushHandler.addCallback(PushNotificationCallback { if (it.type.name == "CHAT_MESSAGE_RECEIVED") Action.THROW_AWAY else Action.NO_ACTION })
        push("chat_message_received", "Handled by the chat")
        push("general", "Shown")
        assertEquals(listOf("Shown"), shadowOf(manager).allNotifications.map { shadowOf(it).contentText })
    }
}
