/*
 * Builds, on each get() call, either the address-block presenter or the order confirmation
 * presenter, as a Dagger Factory returning Any. The constructor fixes which one: the address
 * constructor sets mode 0 and the confirmation constructor mode 1. Each constructor stores its
 * providers in the same sixteen dependency fields. get() reads those fields back in the matching
 * layout and casts each resolved value to the type the presenter needs. It also takes the fragment
 * and shared state from the fragment hierarchy before calling the presenter constructor.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import appconfig.AppConfigProvider
import auth.AuthProvider
import app.bankcard.BankCardProvider
import app.core.time.Clock2
import app.factories.ConfigRepository
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.base.formatter.date.DateFormatter
import delivery.interval.cache.IntervalRepository
import app.geocode.GeocoderProvider
import app.di.ServiceFactory as InstanceProvider
import app.localization.Strings
import ru.mibetec.model.location.LocationProvider
import app.locationpermission.LocationPermissionProvider
import money.format.MoneyFormatter
import ru.mibetec.model.compose_order.local.ZenreRixForm
import phone.PhoneFormat
import ru.mibetec.model.region.RegionsProvider2
import app.di.factory.ServiceProviderFactory as StringsFactory
import app.survey.SurveyRepository
import app.format2.TemplateRenderer
import app.providers.ProviderFactory as TemplateFormatterFactory
import app.timezone.TimeZoneProvider
import app.storage.ProviderFactory as StringTransformerProvider
import phonevalidation.AuthRepository
import app.tracking.RegionRepository
import ru.mibetec.model.order.OrdersRepository
import app.providers2.ServiceFactory as StringTransformerFactory

import com.zenberel.delivery.client.ui.about.AboutFragmentHolder
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixErrorFormatter
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationFragment
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter

import ru.mibetec.base.model.country.Country
import ru.mibetec.base.utils.EtaStringTransformer
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

/**
 * The type is Factory<Any> and the fields are Provider<*>, so no compile-time check ties a field
 * to the type get() expects. A miswired provider only surfaces as a ClassCastException when get()
 * runs.
 */
class PresenterFactory : Factory<Any> {

    // 0 builds the address presenter, any other value the confirmation presenter.
    // The provider fields are named after the address presenter's dependencies;
    // in confirmation mode the same fields hold the confirmation dependencies.
    val mode: Int
    /**
     * In address mode this resolves to a ConfigRepository. In confirmation mode it must be an
     * InstanceProvider, because get() reads its instance directly instead of calling get().
     */
    val zenreRixInfoProvider: Provider<*>
    val fragmentProvider: Provider<*>
    val formProvider: Provider<*>
    val permissionProvider: Provider<*>
    val locationProvider: Provider<*>
    val geocoderProvider: Provider<*>
    val deliveryIntervalProvider: Provider<*>
    val dateFormatterProvider: Provider<*>
    val timeZoneProvider: Provider<*>
    val stringsProvider: Provider<*>
    val firebaseConfigProvider: Provider<*>
    val apiTemplateFormatterProvider: Provider<*>
    /**
     * Declared as Factory<*> rather than Provider<*>. Each constructor passes an aliased factory
     * type here, and in either mode get() casts its value to EtaStringTransformer.
     */
    val stringTransformerProvider: Factory<*>
    val currencyFormatProvider: Provider<*>
    val regionsProvider: Provider<*>
    val ordersProvider: Provider<*>

    /**
     * Confirmation constructor. From fragmentInstance onwards, the parameters are stored in order
     * into the fields from zenreRixInfoProvider to ordersProvider. Each field therefore holds the
     * dependency at the same position, not the one its name suggests. This order must match the
     * casts in the else branch of get().
     */
    constructor(
        aboutFragmentHolder: AboutFragmentHolder,
        fragmentInstance: InstanceProvider,
        countryProvider: Provider<*>,
        appConfigProvider: Provider<*>,
        orderProvider: Provider<*>,
        bankCardProvider: Provider<*>,
        surveyProvider: Provider<*>,
        phoneNumberValidationProvider: Provider<*>,
        phoneFormatProvider: Provider<*>,
        stringsFactory: StringsFactory,
        confirmationDateFormatterProvider: Provider<*>,
        clockProvider: InstanceProvider,
        authProvider: Provider<*>,
        confirmationStringTransformerProvider: StringTransformerProvider,
        confirmationCurrencyFormatProvider: Provider<*>,
        confirmationRegionsProvider: Provider<*>,
        confirmationInfoProvider: Provider<*>
    ) {
        // get() treats any value other than 0 as the confirmation branch.
        this.mode = 1
        this.zenreRixInfoProvider = fragmentInstance
        this.fragmentProvider = countryProvider
        this.formProvider = appConfigProvider
        this.permissionProvider = orderProvider
        this.locationProvider = bankCardProvider
        this.geocoderProvider = surveyProvider
        this.deliveryIntervalProvider = phoneNumberValidationProvider
        this.dateFormatterProvider = phoneFormatProvider
        // In this mode the two names are crosswise: timeZoneProvider gets the strings factory and
        // stringsProvider gets the date formatter provider. get() casts them to Strings and
        // DateFormatter respectively.
        this.timeZoneProvider = stringsFactory
        this.stringsProvider = confirmationDateFormatterProvider
        this.firebaseConfigProvider = clockProvider
        this.apiTemplateFormatterProvider = authProvider
        this.stringTransformerProvider = confirmationStringTransformerProvider
        this.currencyFormatProvider = confirmationCurrencyFormatProvider
        this.regionsProvider = confirmationRegionsProvider
        this.ordersProvider = confirmationInfoProvider
    }

    /**
     * Address constructor. Each provider goes into the field of the same name, and the casts in
     * the mode-0 branch of get() must agree with what is passed here.
     */
    constructor(
        module: ZenreRixAddressModule,
        fragmentProvider: InstanceProvider,
        formProvider: Provider<*>,
        permissionProvider: Provider<*>,
        locationProvider: Provider<*>,
        geocoderProvider: Provider<*>,
        deliveryIntervalProvider: Provider<*>,
        dateFormatterProvider: Provider<*>,
        timeZoneProvider: Provider<*>,
        stringsProvider: StringsFactory,
        firebaseConfigProvider: Provider<*>,
        stringTransformerProvider: StringTransformerFactory,
        apiTemplateFormatterProvider: TemplateFormatterFactory,
        currencyFormatProvider: Provider<*>,
        regionsProvider: Provider<*>,
        ordersProvider: Provider<*>,
        zenreRixInfoProvider: Provider<*>
    ) {
        this.mode = 0
        this.fragmentProvider = fragmentProvider
        this.formProvider = formProvider
        this.permissionProvider = permissionProvider
        this.locationProvider = locationProvider
        this.geocoderProvider = geocoderProvider
        this.deliveryIntervalProvider = deliveryIntervalProvider
        this.dateFormatterProvider = dateFormatterProvider
        this.timeZoneProvider = timeZoneProvider
        this.stringsProvider = stringsProvider
        this.firebaseConfigProvider = firebaseConfigProvider
        this.stringTransformerProvider = stringTransformerProvider
        this.apiTemplateFormatterProvider = apiTemplateFormatterProvider
        this.currencyFormatProvider = currencyFormatProvider
        this.regionsProvider = regionsProvider
        this.ordersProvider = ordersProvider
        this.zenreRixInfoProvider = zenreRixInfoProvider
    }

    /**
     * Calls each provider's get() once per invocation and builds a new presenter every time.
     * Whether dependencies are shared between calls depends on the providers. Each branch ends
     * with the presenter constructor call, whose value is the result of the when.
     */
    override fun get(): Any {
        return when (mode) {
            0 -> {
                val fragment = fragmentProvider.get() as ZenreRixAddressFragment
                val form = formProvider.get() as ZenreRixForm
                val locationPermissionProvider = permissionProvider.get() as LocationPermissionProvider
                val location = locationProvider.get() as LocationProvider
                val geocoder = geocoderProvider.get() as GeocoderProvider
                val deliveryIntervals = deliveryIntervalProvider.get() as IntervalRepository
                val dateFormatter = dateFormatterProvider.get() as DateFormatter
                val timeZone = timeZoneProvider.get() as TimeZoneProvider
                val strings = stringsProvider.get() as Strings
                val firebaseConfig = firebaseConfigProvider.get() as FirebaseConfigProviderContract
                val stringTransformer = stringTransformerProvider.get() as EtaStringTransformer
                val apiTemplateFormatter = apiTemplateFormatterProvider.get() as TemplateRenderer
                val currencyFormatUtils = currencyFormatProvider.get() as MoneyFormatter
                val regions = regionsProvider.get() as RegionsProvider2
                val orders = ordersProvider.get() as OrderListener
                val zenreRixInfo = zenreRixInfoProvider.get() as ConfigRepository
                // The fragment's compose block must be the Address variant, or this cast throws.
                val addressBlock = fragment.composeBlock as ZenreRixBlock.Address
                // The address fragment must sit inside a ZenreRixRootFragment. The buyout
                // flag comes from that root's arguments, not from this fragment.
                val isBuyoutOrder = (fragment.parentFragment as ZenreRixRootFragment).args.isBuyoutOrder
                // Arguments are positional, and their order differs from the resolution order
                // above. stringTransformer comes before firebaseConfig, and zenreRixInfo comes
                // before regions and orders. Any change must follow the presenter's parameter
                // list.
                ZenreRixAddressPresenter(
                    form,
                    addressBlock,
                    isBuyoutOrder,
                    locationPermissionProvider,
                    location,
                    geocoder,
                    deliveryIntervals,
                    dateFormatter,
                    timeZone,
                    strings,
                    stringTransformer,
                    firebaseConfig,
                    apiTemplateFormatter,
                    currencyFormatUtils,
                    zenreRixInfo,
                    regions,
                    orders
                )
            }
            else -> {
                // The fragment comes from the InstanceProvider's instance rather than from get().
                // This cast only holds when the confirmation constructor filled
                // zenreRixInfoProvider.
                val fragment = (zenreRixInfoProvider as InstanceProvider).instance as ZenreRixConfirmationFragment
                val country = fragmentProvider.get() as Country
                val appConfigProvider = formProvider.get() as AppConfigProvider
                val orderProvider = permissionProvider.get() as OrdersRepository
                val bankCardProvider = locationProvider.get() as BankCardProvider
                val surveyProvider = geocoderProvider.get() as SurveyRepository
                val phoneNumberValidationProvider = deliveryIntervalProvider.get() as AuthRepository
                val phoneFormatUtils = dateFormatterProvider.get() as PhoneFormat
                val strings = timeZoneProvider.get() as Strings
                val dateFormatter = stringsProvider.get() as DateFormatter
                val clock = firebaseConfigProvider.get() as Clock2
                val authProvider = apiTemplateFormatterProvider.get() as AuthProvider
                val stringTransformer = stringTransformerProvider.get() as EtaStringTransformer
                val currencyFormatUtils = currencyFormatProvider.get() as MoneyFormatter
                // The address branch casts regionsProvider to RegionsProvider2, but here the value
                // must be a RegionRepository.
                val regions = regionsProvider.get() as RegionRepository
                val zenreRixInfo = ordersProvider.get() as ConfigRepository
                // The confirmation fragment's target fragment must be the ZenreRixRootFragment.
                // The form comes from that root's formSharedReferenceHolder, not from any provider
                // field.
                val rootFragment = fragment.targetFragment as ZenreRixRootFragment
                val form = rootFragment.formSharedReferenceHolder.getForm()
                // A new ZenreRixErrorFormatter is built on every call from the Strings resolved
                // above.
                val errorFormatter = ZenreRixErrorFormatter(strings)
                ZenreRixConfirmationPresenter(
                    form,
                    country,
                    appConfigProvider,
                    orderProvider,
                    authProvider,
                    bankCardProvider,
                    surveyProvider,
                    phoneNumberValidationProvider,
                    phoneFormatUtils,
                    errorFormatter,
                    strings,
                    stringTransformer,
                    dateFormatter,
                    clock,
                    currencyFormatUtils,
                    regions,
                    zenreRixInfo
                )
            }
        }
    }
}
