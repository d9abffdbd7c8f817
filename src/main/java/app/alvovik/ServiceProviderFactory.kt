/*
 * Acts as one dagger factory class shared by several bindings. Each instance is fixed to a single
 * id, and get() casts the results of the two providers to that binding's dependency types and
 * constructs the object. Which provider supplies which dependency differs by id: for id 1 the
 * country comes first and the storage second, while for id 3 the API factory comes first.
 * Storage-backed objects receive a named section of the key-value storage rather than the whole
 * store.
 */
package app.alvovik

import auth.AuthProvider
import app.bankcard.BankCardProvider
import app.buildinfo.BuildConfig
import app.core.time.Clock2
import app.helpdesk.HelpDeskEddyChatRepository
import app.payment.PaymentPreferences
import app.session.SessionStore
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import network.ApiServiceFactory
import network.CountryStorage
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.chat.hde.remote.HelpDeskEddyApi
import ru.mibetec.model.order_notification.OrderNotificationRepository
import ru.mibetec.model.order_notification.remote.OrderNotificationApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProvider
import ru.mibetec.model.remoteconfig.FirebaseCustomisableConfigProvider
import storage.delegate.FieldStorageAccess
import tips.TipsModel

// Builds the binding selected by id from the two injected providers.
class ServiceProviderFactory(
    component: Any?,
    private val componentProvider1: dagger.internal.Provider<*>,
    private val componentProvider2: dagger.internal.Provider<*>,
    private val id: Int
) : dagger.internal.Factory<Any> {

    /**
     * A provider that yields a different type than its branch expects fails with
     * ClassCastException, and only when get() is called.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                val arg0 = componentProvider1.get() as AuthProvider
                val arg1 = componentProvider2.get() as AlvoVikControl
                AlvoVikService(arg0, arg1)
            }
            1 -> {
                val arg0 = componentProvider1.get() as Country
                val arg1 = componentProvider2.get() as KeyValueStorage
                CountryStorage(arg1.getSection("network_model"), arg0)
            }
            2 -> {
                val arg0 = componentProvider1.get() as AppConfigProvider
                val arg1 = componentProvider2.get() as KeyValueStorage
                TipsModel(arg0, arg1.getSection("tips_ui"))
            }
            3 -> {
                // The API service is created here from the factory on each get(), so each built
                // repository gets its own service instance.
                val arg0 = (componentProvider1.get() as ApiServiceFactory).createService(OrderNotificationApi::class.java)
                val arg1 = componentProvider2.get() as Clock2
                OrderNotificationRepository(arg0, arg1)
            }
            4 -> {
                val arg0 = componentProvider1.get() as KeyValueStorage
                val arg1 = componentProvider2.get() as FieldStorageAccess
                FirebaseConfigProvider(arg0.getSection("appconfig_model")).run {
                    // Test builds wrap the plain config provider in the customisable one, backed
                    // by field storage; other builds return the plain provider.
                    if (BuildConfig.isTestBuild2()) FirebaseCustomisableConfigProvider(this, arg1) else this
                }
            }
            5 -> {
                val arg0 = componentProvider1.get() as AppConfigProvider
                val arg1 = (componentProvider2.get() as ApiServiceFactory).createService(HelpDeskEddyApi::class.java, "HelpDeskEddyApi") as HelpDeskEddyApi
                HelpDeskEddyChatRepository(arg1, arg0)
            }
            6 -> {
                val arg0 = componentProvider1.get() as Country
                val arg1 = componentProvider2.get() as KeyValueStorage
                // Global builds key the session section by country, so a countryCode of "de" gives
                // section "session_de" and each country keeps its own session; other builds share
                // "session_model".
                val key = if (BuildConfig.isGlobalBuild2()) "session_${arg0.countryCode}" else "session_model"
                SessionStore(arg1.getSection(key), arg0)
            }
            else -> {
                // Every id outside 0 to 6 builds PaymentPreferences, so an unexpected id does not
                // fail and silently yields this binding.
                val arg0 = componentProvider1.get() as BankCardProvider
                val arg1 = componentProvider2.get() as KeyValueStorage
                PaymentPreferences(arg1.getSection("compose_order_model"), arg0)
            }
        }
    }
}
