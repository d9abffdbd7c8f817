/*
 * One factory class builds one of seven kinds of objects, picked by `switchId`. In every case it
 * reads exactly four dependencies from the providers. What each provider holds depends on the
 * case, and each `get()` casts it to the expected type. Providers wired in the wrong order for a
 * given `switchId` cause a ClassCastException when `get()` is called, not at construction. Every
 * call to `get()` builds a new object.
 */
package app.providers3

import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.data.db.AppDatabase
import app.data.experiments.ExperimentsDao
import app.data.experiments.ExperimentsRepository
import app.data.local.DaltaTraDatabase
import app.compose.order.RemoteSyncCache
import app.chat2.ChatEngineRouter
import app.chat2.ChatSession
import app.core.time.Clock2
import app.format.LocalizedDateFormatter
import app.localization.Strings
import app.splash.HolidaySplashManager
import app.startup.CountryProvider
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import android.content.Context
import android.content.res.Configuration
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsurancePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchPresenter
import dagger.internal.Factory
import dagger.internal.Provider
import money.format.MoneyFormatter
import network.ApiServiceFactory
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.experiments.remote.ExperimentsApi
import ru.mibetec.model.volume_discount.remote.DaltaTraApi
import ru.mibetec.model.volume_discount.DaltaTraProvider
import daltatra.DaltaTraDao
import app.timezone.TimeZoneProvider

internal class ProviderFactory(
    module: Any?,
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val switchId: Int
) : Factory<Any> {

    /**
     * Any `switchId` other than 0 to 5, including negatives, falls through to the chat router.
     */
    override fun get(): Any = when (switchId) {
        0 -> {
            val apiBuilder = firstProvider.get() as ApiServiceFactory
            val database = secondProvider.get() as AppDatabase
            val clock = thirdProvider.get() as Clock2
            val dao = fourthProvider.get() as ExperimentsDao
            // The service instance is created on each call, with no cache.
            val api = apiBuilder.createService(ExperimentsApi::class.java) as ExperimentsApi
            ExperimentsRepository(api, dao, database, clock)
        }
        1 -> {
            val clock = firstProvider.get() as Clock2
            val context = secondProvider.get() as Context
            val country = thirdProvider.get() as Country
            val timeZoneProvider = fourthProvider.get() as TimeZoneProvider
            val systemLocale = country.systemLocale
            val configuration = context.resources.configuration
            // Context whose resources use the country's locale
            val localizedConfiguration = Configuration(configuration)
            // Changes a copy, so the configuration of the given context stays unchanged.
            localizedConfiguration.setLocale(systemLocale)
            val localizedContext = context.createConfigurationContext(localizedConfiguration)
            LocalizedDateFormatter(localizedContext, country, timeZoneProvider, clock)
        }
        2 -> {
            val fragment = firstProvider.get() as ZenreRixInsuranceFragment
            val form = secondProvider.get() as ZenreRixForm
            val strings = thirdProvider.get() as Strings
            val currencyFormatUtils = fourthProvider.get() as MoneyFormatter
            // Needs the fragment to hold an Insurance block; any other subtype fails the cast.
            val block = fragment.composeBlock as ZenreRixBlock.Insurance
            ZenreRixInsurancePresenter(form, block, strings, currencyFormatUtils)
        }
        3 -> {
            val fragment = firstProvider.get() as ZenreRixSwitchFragment
            val form = secondProvider.get() as ZenreRixForm
            val strings = thirdProvider.get() as Strings
            val currencyFormatUtils = fourthProvider.get() as MoneyFormatter
            // Same wiring as case 2, but the fragment must hold a Switch block.
            val block = fragment.composeBlock as ZenreRixBlock.Switch
            ZenreRixSwitchPresenter(form, block, strings, currencyFormatUtils)
        }
        4 -> {
            val apiBuilder = firstProvider.get() as ApiServiceFactory
            val database = secondProvider.get() as DaltaTraDatabase
            val clock = thirdProvider.get() as Clock2
            val dao = fourthProvider.get() as DaltaTraDao
            // The DAO is typed as DaltaTraDao here, which is a different binding from case
            // 0.
            val api = apiBuilder.createService(DaltaTraApi::class.java) as DaltaTraApi
            // The same clock instance goes to both the sync cache and the provider.
            DaltaTraProvider(RemoteSyncCache(api, database, clock, dao), clock)
        }
        5 -> {
            val countryProvider = firstProvider.get() as CountryProvider
            val appConfigProvider = secondProvider.get() as AppConfigProvider
            val clock = thirdProvider.get() as Clock2
            val context = fourthProvider.get() as Context
            // Parameter order here differs from the provider order used in cases 0 and 4.
            HolidaySplashManager(countryProvider, appConfigProvider, clock, context)
        }
        else -> {
            val appConfigProvider = firstProvider.get() as AppConfigProvider
            // The client config is read once, when the router is built, and passed in as a value.
            val appClientConfig = (appConfigProvider as AppConfigRepository).getAppClientConfig()
            // The three providers are passed without calling `get()`, so no session is created
            // while the router is being built.
            @Suppress("UNCHECKED_CAST")
            ChatEngineRouter(
                secondProvider as javax.inject.Provider<ChatSession>,
                thirdProvider as javax.inject.Provider<ChatSession>,
                fourthProvider as javax.inject.Provider<ChatSession>,
                appClientConfig
            )
        }
    }
}
