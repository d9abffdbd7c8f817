// ServiceFactory's kinds that no caller in this app builds: other-version deep-link handlers, a Retrofit builder and a
// session store R8 merged into it; moved here unchanged from ServiceFactory.kt; out of the build (README)
package app.ui.dispatch

import app.browser.BrowserIntentProvider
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
import retrofit2.L
import ru.mibetec.model.remoteconfig.DetailOrderIntentFactory

/**
 * Builds the object for this factory's kind. Every call constructs a new instance, so two calls
 * with the same kind never return the same object; only the provider lookup in kind 17 reads
 * existing state.
 */
internal fun ServiceFactory.uncalledKinds(): Any {
        // The when is an expression with an else branch, so every kind yields a non-null object
        // and none throws. Kinds 0 to 2, and anything above 25, fall to AppBootstrap.
        return when (kind) {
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
            // BrowserIntentProvider is passed by name without a constructor call, so the handler
            // gets that object itself rather than a new one.
            16 -> BrowserDeepLinkHandler(BrowserIntentProvider)
            17 -> {
                val detailOrderIntentFactory = DetailOrderIntentFactory()
                // The as cast throws ClassCastException if the provider's get() returns anything
                // other than a DetailRecipientPointIntentFactory.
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
                // The converter factory is added to the builder's c collection before the builder
                // is returned.
                builder.c.add(ConverterFactory(0))
                // Returns the builder itself, not a built instance.
                builder
            }
            // Kind 24 has no branch of its own, so it also ends in the else branch and yields
            // AppBootstrap.
            25 -> SessionStore()
            else -> AppBootstrap()
        }
}
