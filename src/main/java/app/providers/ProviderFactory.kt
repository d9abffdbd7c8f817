/*
 * Builds one of thirty kinds of dependency on demand, with factoryIndex choosing which: two Room
 * databases, device and locale helpers, network API services and repositories, and presenters for
 * order-form blocks and other screens. Each call to get reads both wrapped providers, casts their
 * results to the types that index expects, and assembles the result from them. The same two
 * provider slots carry different types per index, so a factory only works when paired with
 * providers matching its index. Any index outside 0 to 28, negative ones included, produces a
 * SyncRepository.
 */
package app.providers

import androidx.room.Room
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import auth.AuthProvider
import app.buildinfo.BuildConfig
import app.buildinfo.DeviceEnvironment
import app.buildinfo.DeviceId
import app.cache.AppCacheCleaner
import compose.ComposeNodeFactory
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.data.experiments.ExperimentsRepository
import app.data.sync.ResourceRepository
import app.deferred.AutoUpdateProvider
import ru.mibetec.client.model.experiments.ExperimentsProvider
import app.providers3.ExperimentsSyncer
import ru.mibetec.base.formatter.date.DateFormatter
import money.format.MoneyFormatter
import app.localization.RawResourceReader
import app.localization.Strings
import app.notifications.NotificationHelper
import app.tracking.RegionRepository
import app.report.AppReportRepository
import app.startup.AppBootstrap
import app.defaults.Defaults
import app.format2.TemplateFormatter
import app.timezone.TimeZoneProvider
import app.time.TimeZones
import app.tips.TipsRepository
import appupdate.AppUpdateManagerHelper
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.db.UserDatabase
import com.zenberel.delivery.client.ui.auto_update.RequiredUpdatePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhonePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreasePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.loaders.ZenreRixLoadersPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpacePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitlePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitlePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightPresenter
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfilePresenter
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.client.model.app_report.AppReportApi
import ru.mibetec.client.model.tips.remote.TipsApi
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.geocoder.remote.GeocoderApi
import ru.mibetec.model.order.OrderListener
import network.ApiServiceFactory
import sync.service.SyncRepository
import delivery.interval.cache.DeliveryIntervalRepository

/**
 * factoryIndex is fixed at construction and selects the branch in get; firstProvider and
 * secondProvider supply that branch's inputs in that order.
 */
class ProviderFactory(
    @JvmField val firstProvider: dagger.internal.Provider<*>,
    @JvmField val secondProvider: dagger.internal.Provider<*>,
    @JvmField val factoryIndex: Int,
) : dagger.internal.Factory<Any?> {

    // The first argument is not used.
    constructor(
        owner: Any?,
        firstProvider: dagger.internal.Provider<*>,
        secondProvider: dagger.internal.Provider<*>,
        factoryIndex: Int,
    ) : this(firstProvider, secondProvider, factoryIndex)

    override fun get(): Any? {
        // A provider that yields the wrong type fails here with ClassCastException at the cast
        // inside the chosen branch, not when this factory is constructed.
        return when (factoryIndex) {
            0 -> {
                val context = firstProvider.get() as Context
                val country = secondProvider.get() as Country
                // The migration list comes from StaticDatabase and is spread into addMigrations
                // below as an array.
                val migrations = StaticDatabase.MIGRATIONS
                // The database file name is read from the Country that secondProvider supplies.
                val builder =
                    Room.databaseBuilder(
                        context,
                        StaticDatabase::class.java,
                        country.staticDatabaseFileName,
                    )
                // Room otherwise throws when this database is queried on the main thread; this
                // call lifts that check.
                builder.allowMainThreadQueries()
                // When no registered migration spans the installed and current schema versions,
                // Room recreates the database and its stored rows are lost instead of the open
                // failing.
                builder.fallbackToDestructiveMigration(true)
                builder.addMigrations(*migrations.toTypedArray())
                // The built database is the value of the when expression; later branches that use
                // return give get the same result.
                builder.build()
            }
            1 -> {
                val context = firstProvider.get() as Context
                val country = secondProvider.get() as Country
                val migrations = UserDatabase.MIGRATIONS
                val builder =
                    Room.databaseBuilder(
                        context,
                        UserDatabase::class.java,
                        country.userDatabaseFileName,
                    )
                // Unlike branch 0 there is no destructive fallback, so a version change with no
                // migration path makes Room throw when the database opens, and existing rows are
                // not wiped.
                builder.addMigrations(*migrations.toTypedArray())
                builder.allowMainThreadQueries()
                return builder.build()
            }
            // The DeviceId built here is the type branch 3 expects from its second provider.
            2 -> {
                val context = firstProvider.get() as Context
                val kv = secondProvider.get() as KeyValueStorage
                return DeviceId(context, kv)
            }
            3 -> {
                val context = firstProvider.get() as Context
                val deviceId = secondProvider.get() as DeviceId
                return DeviceEnvironment(context, deviceId)
            }
            4 -> {
                val context = firstProvider.get() as Context
                val country = secondProvider.get() as Country
                // The Configuration copy constructor keeps the locale change off the original
                // context's resources; only the new context sees the country locale.
                val conf = Configuration(context.resources.configuration)
                conf.setLocale(country.systemLocale)
                // createConfigurationContext returns a separate context whose resources resolve
                // against the copied configuration, so lookups through it pick locale-qualified
                // variants for country.systemLocale.
                val localizedContext = context.createConfigurationContext(conf)
                RawResourceReader(localizedContext.resources)
            }
            5 -> {
                val context = firstProvider.get() as Context
                val jsonStorage = secondProvider.get() as KeyValueStorage
                return AppCacheCleaner(context, jsonStorage)
            }
            // The provider must actually be an AppConfigRepository; any other AppConfigProvider
            // implementation throws ClassCastException at the cast below.
            6 -> {
                val apiServiceFactory = firstProvider.get() as ApiServiceFactory
                val provider = secondProvider.get() as AppConfigProvider
                // The client config flag is_geo_service_enabled picks the API type: true, or
                // missing since the default is true, gives ApiType.GEO; false gives ApiType.MAIN.
                val api =
                    apiServiceFactory.createService<GeocoderApi>(
                        GeocoderApi::class.java,
                        if ((provider as AppConfigRepository).getAppClientConfig().getBoolean("is_geo_service_enabled", true)) {
                            ApiType.GEO
                        } else {
                            ApiType.MAIN
                        },
                    )
                // The created service goes through ComposeNodeFactory.checkProvided and is then
                // returned as the branch value.
                ComposeNodeFactory.checkProvided(api)
                api
            }
            7 -> {
                val apiServiceFactory = firstProvider.get() as ApiServiceFactory
                val timeZoneProvider = secondProvider.get() as TimeZoneProvider
                val timeZones = TimeZones
                // Only the API factory and the time-zone provider reach the repository.
                return DeliveryIntervalRepository(apiServiceFactory, timeZoneProvider)
            }
            8 -> {
                val apiServiceFactory = firstProvider.get() as ApiServiceFactory
                val sys = secondProvider.get() as DeviceEnvironment
                // AppReportApi is created with no explicit API type or Gson builder, unlike
                // branches 6 and 10.
                val api =
                    apiServiceFactory.createService<AppReportApi>(
                        AppReportApi::class.java,
                    )
                // The DeviceEnvironment from secondProvider is the type branch 3 builds.
                return AppReportRepository(api, sys)
            }
            9 -> {
                val context = firstProvider.get() as Context
                val notificationManager = secondProvider.get() as NotificationManager
                return NotificationHelper(context, notificationManager)
            }
            10 -> {
                val apiServiceFactory = firstProvider.get() as ApiServiceFactory
                val provider = secondProvider.get() as AppConfigProvider
                // serializeNulls makes Gson write null fields as JSON null instead of leaving them
                // out; this builder is passed only to the address-suggestions service.
                val gsonBuilder = GsonBuilder().serializeNulls()
                val api =
                    apiServiceFactory.createService<AddressSuggestionsApi>(
                        AddressSuggestionsApi::class.java,
                        if ((provider as AppConfigRepository).getAppClientConfig().getBoolean("is_geo_service_enabled", true)) {
                            ApiType.GEO
                        } else {
                            ApiType.MAIN
                        },
                        gsonBuilder,
                    )
                // Same check and branch-value return as branch 6.
                ComposeNodeFactory.checkProvided(api)
                api
            }
            11 -> {
                val authProvider = firstProvider.get() as AuthProvider
                val repository = secondProvider.get() as ExperimentsRepository
                // The experiments repository is wrapped in a new ExperimentsProvider before being
                // handed to the syncer together with the auth provider.
                val syncer =
                    ExperimentsSyncer(
                        ExperimentsProvider(repository),
                        authProvider,
                    )
                return syncer
            }
            12 -> {
                val autoUpdateProvider = firstProvider.get() as AutoUpdateProvider
                val manager = secondProvider.get() as AppUpdateManagerHelper
                // The test-build flag is read on each get call and passed as a plain Boolean, so
                // the presenter holds the value seen at creation time.
                val isTestBuild = BuildConfig.isTestBuild()
                return RequiredUpdatePresenter(
                    autoUpdateProvider,
                    manager,
                    isTestBuild,
                )
            }
            // Indices 13 to 20, 24 and 25 share one shape: order form from firstProvider, Strings
            // from secondProvider.
            13 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixAddAddressPresenter(orderForm, strings)
            }
            14 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixCargoDimensionsPresenter(orderForm, strings)
            }
            15 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixClientPhonePresenter(orderForm, strings)
            }
            16 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                // This constructor takes Strings first, the reverse of its neighbours; the
                // provider order stays the same.
                return ZenreRixPaymentIncreasePresenter(strings, orderForm)
            }
            17 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                // Strings first here too, as in branch 16.
                return ZenreRixLoadersPresenter(strings, orderForm)
            }
            18 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixPaymentAddressPresenter(orderForm, strings)
            }
            19 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixRearrangeAddressPresenter(orderForm, strings)
            }
            20 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixSameDayWeightPresenter(orderForm, strings)
            }
            // For 21 to 23 the provider order flips: firstProvider yields the block's fragment and
            // secondProvider the order form.
            21 -> {
                val fragment = firstProvider.get() as ZenreRixSpaceFragment
                val orderForm = secondProvider.get() as ZenreRixForm
                // The fragment's composeBlock must be the Space subtype; any other block throws
                // ClassCastException.
                return ZenreRixSpacePresenter(
                    orderForm,
                    fragment.composeBlock as ZenreRixBlock.Space,
                )
            }
            22 -> {
                val fragment = firstProvider.get() as ZenreRixSubtitleFragment
                val orderForm = secondProvider.get() as ZenreRixForm
                // The fragment's composeBlock must be the Subtitle subtype, or the cast throws.
                return ZenreRixSubtitlePresenter(
                    orderForm,
                    fragment.composeBlock as ZenreRixBlock.Subtitle,
                )
            }
            23 -> {
                val fragment = firstProvider.get() as ZenreRixTitleFragment
                val orderForm = secondProvider.get() as ZenreRixForm
                // The fragment's composeBlock must be the Title subtype, or the cast throws.
                return ZenreRixTitlePresenter(
                    orderForm,
                    fragment.composeBlock as ZenreRixBlock.Title,
                )
            }
            24 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixTransportAndWeightPresenter(orderForm, strings)
            }
            25 -> {
                val orderForm = firstProvider.get() as ZenreRixForm
                val strings = secondProvider.get() as Strings
                return ZenreRixWeightPresenter(orderForm, strings)
            }
            26 -> {
                val regionsProvider = firstProvider.get() as RegionRepository
                val strings = secondProvider.get() as Strings
                // The region repository goes in first and Strings second.
                return UnauthorizedProfilePresenter(regionsProvider, strings)
            }
            27 -> {
                val moneyFormatter = firstProvider.get() as MoneyFormatter
                val dateFormatter = secondProvider.get() as DateFormatter
                // The third input comes from Defaults.defaultValue rather than a provider; it is
                // read on every call and cast to AppBootstrap.
                val bootstrap = Defaults.defaultValue.get() as AppBootstrap
                return TemplateFormatter(moneyFormatter, dateFormatter, bootstrap)
            }
            28 -> {
                val apiServiceFactory = firstProvider.get() as ApiServiceFactory
                val orderProvider = secondProvider.get() as OrderListener
                // TipsApi is created with no explicit API type, and the OrderListener from
                // secondProvider becomes the repository's second argument.
                val api = apiServiceFactory.createService<TipsApi>(TipsApi::class.java)
                return TipsRepository(api, orderProvider)
            }
            else ->
                SyncRepository(
                    firstProvider.get() as ResourceRepository,
                    secondProvider.get() as AuthProvider,
                )
        }
    }
}
