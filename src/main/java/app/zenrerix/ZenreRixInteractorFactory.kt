/*
 * Builds a fresh ZenreRixProvider on each get() call from a set of injected providers, in the way
 * a Dagger Factory does. Each provider is untyped, so get() reads every one of them and casts the
 * result to the interface that the constructor expects. The values are then passed on in the
 * constructor's own order. The form provider's time zone slot is filled with null, and its clock
 * slot with SystemClock2.
 */
package app.zenrerix

import ru.mibetec.model.compose_order.AdvertisingInfoProvider
import network.ApiServiceFactory
import appconfig.AppConfigProvider
import app.attribution.AttributionProvider
import auth.AuthProvider
import app.compose.cache.OrderDao
import app.geocode.GeocoderProvider
import app.payment.PaymentPreferences as DefaultFormState
import ru.mibetec.model.compose_order.local.FormStateSaver
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import phone.PhoneFormat
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider
import app.timezone.TimeZoneProvider
import ru.mibetec.model.region.RegionsProvider2 as Tracker
import vehicletypes.VehicleTypesSource as VehicleTypesProvider
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics as MibetecAnalyticsProvider
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.ui.volume_discount.DaltaTraModule
import app.core.time.SystemClock2

/**
 * The providers are stored as Provider<*>, so the compiler checks no types here. A provider that
 * yields the wrong kind of object shows up only when get() runs, as a ClassCastException. The
 * module argument is not kept as a property.
 */
class ZenreRixInteractorFactory(
    module: DaltaTraModule,
    val apiBuilderProvider: Provider<*>,
    val appConfigProvider: Provider<*>,
    val vehicleTypesProvider: Provider<*>,
    val firebaseConfigProvider: Provider<*>,
    val orderProviderContract: Provider<*>,
    val zenreRixDefaultsProvider: Provider<*>,
    val authProvider: Provider<*>,
    val syveViaProvider: Provider<*>,
    val timeZoneProvider: Provider<*>,
    val geocoderProvider: Provider<*>,
    val analyticsProvider: Provider<*>,
    val formStateSaver: Provider<*>,
    val attributionProvider: Provider<*>,
    val regionsProvider: Provider<*>,
    val phoneFormatUtils: Provider<*>,
    val advertisingInfoProvider: Provider<*>,
    val paymentMethodProvider: Provider<*>,
    val zenreRixDao: Provider<*>
) : Factory<Any> {

    /**
     * Every call asks each provider once and builds a new order form provider. Nothing is kept
     * between calls. The form provider's clock is the system clock and it gets no experiments.
     */
    override fun get(): Any {
        // All values are fetched and cast before construction, so one failing cast stops the
        // form provider from being created. The fetch order follows the constructor parameters, not
        // the argument order below.
        val apiBuilder = this.apiBuilderProvider.get() as ApiServiceFactory
        // Each local has the same name as a property, so the provider has to be read through this;
        // without it, the name would refer to the local being declared.
        val appConfigProvider = this.appConfigProvider.get() as AppConfigProvider
        val vehicleTypesProvider = this.vehicleTypesProvider.get() as VehicleTypesProvider
        val firebaseConfigProvider = this.firebaseConfigProvider.get() as FirebaseConfigProviderContract
        val orderProviderContract = this.orderProviderContract.get() as OrderListener
        // DefaultFormState is an import alias for PaymentPreferences, and that type is what the
        // constructor receives at this position.
        val zenreRixDefaultsProvider = this.zenreRixDefaultsProvider.get() as DefaultFormState
        val authProvider = this.authProvider.get() as AuthProvider
        // SyveViaProvider is an alias for SyveViaProviderContract, so the provider must yield an
        // implementation of that contract.
        val syveViaProvider = this.syveViaProvider.get() as SyveViaProvider
        val timeZoneProvider = this.timeZoneProvider.get() as TimeZoneProvider
        val geocoderProvider = this.geocoderProvider.get() as GeocoderProvider
        val analyticsProvider = this.analyticsProvider.get() as MibetecAnalyticsProvider
        val formStateSaver = this.formStateSaver.get() as FormStateSaver
        val attributionProvider = this.attributionProvider.get() as AttributionProvider
        // Tracker is an alias for RegionsProvider2. The mapper later needs the same regions
        // provider to also be a RegionRepository.
        val regionsProvider = this.regionsProvider.get() as Tracker
        val phoneFormatUtils = this.phoneFormatUtils.get() as PhoneFormat
        val advertisingInfoProvider = this.advertisingInfoProvider.get() as AdvertisingInfoProvider
        val paymentMethodProvider = this.paymentMethodProvider.get() as PaymentMethodProvider
        // The DAO is read last, but it is passed second, straight after the API builder.
        val zenreRixDao = this.zenreRixDao.get() as OrderDao

        // The geocoder, analytics and clock precede the time zone provider in the constructor.
        return ru.mibetec.model.compose_order.ZenreRixProvider(
            apiBuilder,
            zenreRixDao,
            appConfigProvider,
            vehicleTypesProvider,
            firebaseConfigProvider,
            orderProviderContract,
            zenreRixDefaultsProvider,
            authProvider,
            syveViaProvider,
            null,
            geocoderProvider,
            analyticsProvider,
            SystemClock2,
            timeZoneProvider,
            formStateSaver,
            attributionProvider,
            regionsProvider,
            phoneFormatUtils,
            advertisingInfoProvider,
            paymentMethodProvider
        )
    }
}
