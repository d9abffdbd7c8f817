package app.ui.dispatch

import android.os.Handler
import android.os.Looper
import app.address.AddressProvider
import browser.BrowserIntentProvider
import app.calls.SubjectHolder
import app.converter.ConverterFactory
import app.deeplinks.AboutDeepLinkHandler
import app.deeplinks.AddressesDeepLinkHandler
import app.deeplinks.BalanceDeepLinkHandler
import app.deeplinks.BrowserDeepLinkHandler
import app.deeplinks.ChatDeepLinkHandler
import app.deeplinks.HelpDeepLinkHandler
import app.deeplinks.LoginDeepLinkHandler
import app.deeplinks.MainDeepLinkHandler
import app.deeplinks.NewOrderDeepLinkHandler
import app.deeplinks.NotificationsDeepLinkHandler
import app.deeplinks.OrderDetailDeepLinkHandler
import app.deeplinks.OrdersDeepLinkHandler
import app.deeplinks.PaymentsDeepLinkHandler
import app.deeplinks.ProfileDeepLinkHandler
import app.deeplinks.PromoDeepLinkHandler
import app.deeplinks.ReferralDeepLinkHandler
import app.deeplinks.SettingsDeepLinkHandler
import app.deeplinks.StatisticsDeepLinkHandler
import app.deeplinks.SupportDeepLinkHandler
import app.deeplinks.TariffsDeepLinkHandler
import app.navigation.RecipientPointIntentFactoryProvider
import app.recipientpoint.DetailRecipientPointIntentFactory
import app.session.SessionStore
import app.startup.AppBootstrap
import dagger.internal.Factory
import retrofit2.L
import ru.mibetec.model.remoteconfig.DetailOrderIntentFactory

/**
 * Each instance is fixed to one kind. get() builds a new object on every call and caches nothing.
 */
class ServiceFactory(private val kind: Int) : Factory<Any> {

    /**
     * The component argument is ignored. Only the kind matters.
     */
    constructor(component: Any?, kind: Int) : this(kind)

    // Each kind builds a different dependency.
    override fun get(): Any {
        return when (kind) {
            0 -> UnavailableChatLauncher()
            // Kinds 1 and 27 build the same type.
            1 -> DetailRecipientPointIntentFactory()
            // Bound to the main looper, so anything posted to it runs on the main thread.
            2 -> Handler(Looper.getMainLooper())
            3 -> MainDeepLinkHandler()
            4 -> OrdersDeepLinkHandler()
            5 -> NewOrderDeepLinkHandler()
            6 -> ProfileDeepLinkHandler()
            7 -> SettingsDeepLinkHandler()
            8 -> SupportDeepLinkHandler()
            9 -> NotificationsDeepLinkHandler()
            10 -> BalanceDeepLinkHandler()
            11 -> PaymentsDeepLinkHandler()
            12 -> AddressesDeepLinkHandler()
            13 -> PromoDeepLinkHandler()
            14 -> ReferralDeepLinkHandler()
            15 -> StatisticsDeepLinkHandler()
            16 -> BrowserDeepLinkHandler(BrowserIntentProvider)
            17 -> {
                val detailOrderIntentFactory = DetailOrderIntentFactory()
                val detailRecipientPointIntentFactory =
                    RecipientPointIntentFactoryProvider.INSTANCE.get() as DetailRecipientPointIntentFactory
                OrderDetailDeepLinkHandler(detailOrderIntentFactory, detailRecipientPointIntentFactory)
            }
            18 -> ChatDeepLinkHandler()
            19 -> LoginDeepLinkHandler()
            20 -> TariffsDeepLinkHandler()
            21 -> HelpDeepLinkHandler()
            22 -> AboutDeepLinkHandler()
            23 -> {
                val builder = L()
                builder.c.add(ConverterFactory(0))
                // Returns the builder itself, not a built instance.
                builder
            }
            24 -> SubjectHolder()
            25 -> SessionStore()
            26 -> AddressProvider()
            27 -> DetailRecipientPointIntentFactory()
            else -> AppBootstrap()
        }
    }
}
