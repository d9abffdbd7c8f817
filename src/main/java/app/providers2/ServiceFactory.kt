/*
 * Builds one of thirty dependencies, picked by an index fixed at construction, from the single
 * value a delegate provider supplies. Each get() call queries the delegate afresh, casts the value
 * to the type that index expects, then wraps it in a new object, reads a property off it, or
 * returns it as is. Nothing is cached here, so wrapping indexes yield a new instance per call. A
 * delegate of the wrong type for its index fails with ClassCastException on get(), not when the
 * factory is built.
 */
package app.providers2

import analytics.AnalyticIdentificationProvider
import android.content.Context
import androidx.fragment.app.Fragment
import app.addressbook.AddressBookClient
import app.amount.CountryFormatter
import app.localization.Strings
import app.startup.CountryProvider
import app.startup.CountrySelection
import app.topup.data.TopUpBalanceRemote
import app.tracking.Tracker
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessagePresenter
import com.zenberel.delivery.client.ui.orders.details.flow.AdditionalActionsMapper
import com.zenberel.delivery.client.ui.orders.details.flow.OrderFlowStrings
import dagger.internal.Factory
import dagger.internal.Provider
import java.util.Objects as NullGuard
import maintenance.MaintenanceProvider
import network.ApiServiceFactory
import ru.mibetec.client.model.notification_center.NotificationCenterProvider as NotificationRepository
import nps.NpsSurveyRepositoryImpl
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import phone.CountryPhoneFormatter
import phone.PhoneFormatProvider
import preferences.Preferences
import ru.mibetec.model.rate_order.RateOrderProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.notification_center.NotificationCenterApi
import ru.mibetec.client.model.nps_survey.NpsSurveyApi
import ru.mibetec.client.model.top_up.remote.TopUpBalanceApi
import ru.mibetec.client.ui.onboarding.OnboardingPreferences
import ru.mibetec.model.analytics.identification.AnalyticIdentificationApi
import ru.mibetec.model.analytics.identification.AnalyticIdentificationLifecycleObserver
import ru.mibetec.model.carrot.CarrotQuestInstance
import ru.mibetec.model.debtorders.DebtOrdersProvider
import ru.mibetec.model.debtorders.remote.DebtOrdersApi
import ru.mibetec.model.rate_order.remote.RateOrderApi
import ru.mibetec.model.statistics.remote.StatisticsApi
import ru.mibetec.model.tariff_details.remote.SyveViaApi
import statistics.StatisticsHolder
import storage.delegate.FieldStorage
import storage.delegate.JsonFieldStorage
import storage.delegate.StoredFieldDelegate
import text.TextTransformer

class ServiceFactory : Factory<Any?> {

    // Index of the dependency created by this provider
    val providerIndex: Int

    /**
     * Supplies the only input for every index; read on each get() call and never in a constructor.
     */
    val delegate: Provider<*>

    /**
     * Uses the given index as is; any value other than 0 through 28, including negatives, reaches
     * the else branch of get().
     */
    constructor(owner: Any?, delegate: Provider<*>, providerIndex: Int) {
        this.providerIndex = providerIndex
        this.delegate = delegate
    }

    /**
     * Fixes the index at 26, so get() hands back the delegate's CarrotQuestInstance unchanged.
     */
    constructor(delegate: Provider<*>) {
        providerIndex = 26
        this.delegate = delegate
    }

    /**
     * Selects the branch by providerIndex; for example, index 6 with a delegate yielding a Country
     * returns CountryFormatter(country), and a second call returns a second formatter.
     */
    override fun get(): Any? =
        when (this.providerIndex) {
            0 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                AuthRepositoryImpl(apiBuilder)
            }

            1 -> {
                val appConfigProvider = delegate.get() as AppConfigProvider
                MaintenanceProvider(appConfigProvider)
            }

            2 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                AddressBookClient(apiBuilder)
            }

            3 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                Preferences(apiBuilder)
            }

            4 -> {
                val appConfigProvider = delegate.get() as AppConfigProvider
                PaymentMethodProvider(appConfigProvider)
            }

            5 -> {
                val builder = delegate.get() as ApiServiceFactory
                val api = builder.createService(
                    RateOrderApi::class.java,
                    tag = "RateOrderApi"
                ) as RateOrderApi

                RateOrderProvider(api)
            }

            6 -> {
                val country = delegate.get() as Country
                CountryFormatter(country)
            }

            // Expects the delegate to yield a CountryFormatter, the type index 6 builds, and
            // returns its formatter rather than the wrapper.
            7 -> {
                val provider = delegate.get() as CountryFormatter
                val formatter = provider.formatter
                // Objects.requireNonNull throws NullPointerException here when the formatter
                // property is null.
                NullGuard.requireNonNull(formatter)
                formatter
            }

            8 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                // Unlike indexes 19 and 20 the created service is not cast; it goes straight to
                // the repository constructor.
                val api = apiBuilder.createService(NotificationCenterApi::class.java)

                NotificationRepository(api)
            }

            9 -> {
                val builder = delegate.get() as ApiServiceFactory
                val api = builder.createService(
                    AnalyticIdentificationApi::class.java,
                    tag = "AnalyticsIdentificationApi"
                )

                // Returns the created service itself, failing with NullPointerException if
                // createService gave null.
                NullGuard.requireNonNull(api)
                api
            }

            10 -> {
                val provider = delegate.get() as AnalyticIdentificationProvider
                AnalyticIdentificationLifecycleObserver(provider)
            }

            11 -> {
                // Passes the delegate's Tracker through unchanged; a value of another type fails
                // at the cast.
                val regionProvider = delegate.get() as Tracker
                NullGuard.requireNonNull(regionProvider)
                regionProvider
            }

            12 -> {
                val context = delegate.get() as Context
                OneTimePasswordObservable(context)
            }

            13 -> {
                // The delegate must yield the address fragment itself; requireContext throws
                // IllegalStateException when the fragment is not attached, so this index only
                // works while it is.
                val fragment: Fragment = delegate.get() as ZenreRixAddressFragment
                val context = fragment.requireContext()
                TextTransformer(context, 6, 6, 2, 6, 2)
            }

            14 -> {
                // Indexes 14, 15 and 16 each wrap the same Strings value in a different helper.
                val strings = delegate.get() as Strings
                OneDeliveryAddressMessagePresenter(strings)
            }

            15 -> {
                val strings = delegate.get() as Strings
                OrderFlowStrings(strings)
            }

            16 -> {
                val strings = delegate.get() as Strings
                AdditionalActionsMapper(strings)
            }

            17 -> {
                val country = delegate.get() as Country
                CountryPhoneFormatter(country)
            }

            18 -> {
                val provider = delegate.get() as PhoneFormatProvider
                // Though the delegate is read as a PhoneFormatProvider, it must be a
                // CountryPhoneFormatter, as index 17 builds, or this cast throws
                // ClassCastException.
                val format = (provider as CountryPhoneFormatter).format
                NullGuard.requireNonNull(format)
                format
            }

            19 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                val api = apiBuilder.createService(NpsSurveyApi::class.java) as NpsSurveyApi

                NpsSurveyRepositoryImpl(api)
            }

            20 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                val api = apiBuilder.createService(StatisticsApi::class.java) as StatisticsApi

                StatisticsHolder(api)
            }

            21 -> {
                val storage = delegate.get() as KeyValueStorage
                // Hands CountrySelection the storage section named country_model, not the whole
                // storage.
                CountrySelection(storage.getSection("country_model"))
            }

            22 -> {
                val countryProvider = delegate.get() as CountryProvider
                // Downcasts to CountrySelection, the type index 21 builds; any other
                // CountryProvider implementation fails here.
                val country = (countryProvider as CountrySelection).selectedCountry

                // Throws NullPointerException if selectedCountry is null, so callers never receive
                // a null Country.
                NullGuard.requireNonNull(country)
                country
            }

            23 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                val api = apiBuilder.createService(SyveViaApi::class.java)

                NullGuard.requireNonNull(api)
                api
            }

            24 -> {
                val apiBuilder = delegate.get() as ApiServiceFactory
                // Null fields are serialized in this API's JSON, as in AuthRepositoryImpl.
                val gsonBuilder = GsonBuilder().serializeNulls()
                val api = apiBuilder.createService(TopUpBalanceApi::class.java, gsonBuilder = gsonBuilder) as TopUpBalanceApi

                TopUpBalanceRemote(api)
            }

            25 -> {
                val storage = delegate.get() as KeyValueStorage
                // Storage is narrowed to the onboarding_ui section.
                OnboardingPreferences(storage.getSection("onboarding_ui"))
            }

            26 -> {
                val instance = delegate.get() as CarrotQuestInstance
                NullGuard.requireNonNull(instance)
                instance
            }

            27 -> {
                val builder = delegate.get() as ApiServiceFactory
                val api = builder.createService(
                    DebtOrdersApi::class.java,
                    tag = "DebtOrdersApi"
                ) as DebtOrdersApi

                DebtOrdersProvider(api)
            }

            28 -> {
                // Wraps the delegate's FieldStorage in a new StoredFieldDelegate on each call.
                val fieldStorage = delegate.get() as FieldStorage
                StoredFieldDelegate(fieldStorage)
            }

            else -> {
                // Fallback for every index outside 0 to 28: reads the
                // appconfig_model_firebase_override section and wraps it in a JsonFieldStorage.
                val storage = delegate.get() as KeyValueStorage
                val section = storage.getSection("appconfig_model_firebase_override")
                JsonFieldStorage(section)
            }
        }
}
