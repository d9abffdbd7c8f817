/*
 * Builds one of twelve kinds of object through a single Dagger factory, chosen by the kind number
 * fixed at construction. On every get() the branch for that kind reads up to three untyped
 * providers in a set order and casts their values to the types it needs. The providers must
 * therefore be wired in the order that kind expects, or get() throws ClassCastException. Nothing
 * is cached, so each get() call returns a newly built object. Kinds 0 to 10 have their own
 * branches and any other value builds the attribution service. Companion helpers build the
 * translation strings for kind 3 and for other injectors.
 */
package app.di.factory

import android.content.Context
import android.os.PowerManager
import appconfig.AppConfigProvider
import androidx.room.Room
import com.zenberel.delivery.client.App
import app.attribution.AttributionService
import auth.AuthProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsurancePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailablePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterPresenter
import com.zenberel.delivery.client.ui.test_utils.api_url.TestUtilsProvider
import app.factories.ConfigRepository
import app.injection.SharedFactories as RandomSubdivision
import app.localization.Strings
import app.localization.TranslationStrings
import matter.MatterDataSource
import money.format.MoneyFormatter
import network.ApiServiceFactory
import network.CountryStorage
import app.notifications.NotificationHelper as NotificationShowManager
import ru.mibetec.model.compose_order.local.ZenreRixForm
import promo.popup.PromoPopupStorage
import push2.PushNotifier
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.attribution.local.AttributionDatabase
import ru.mibetec.model.attribution.remote.AttributionApi
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.remoteconfig.RemoteConfigHolder
import app.session.SessionProvider
import app.startup.AppBootstrap
import app.core.time.Clock2
import app.translations.TranslationsProvider
import app.alvovik.AlvoVikTracker

/**
 * The meaning and order of the three providers depend on kind alone, and a provider in the wrong
 * slot fails only when get() runs and its value is cast.
 */
class ServiceProviderFactory(
    val firstProvider: dagger.internal.Provider<*>,
    val secondProvider: dagger.internal.Provider<*>,
    val thirdProvider: dagger.internal.Provider<*>,
    val kind: Int,
) : dagger.internal.Factory<Any> {

    /**
     * Takes and drops a leading argument, then delegates, so a caller that passes an extra first
     * value gets the same factory.
     */
    constructor(
        ignored: Any?,
        firstProvider: dagger.internal.Provider<*>,
        secondProvider: dagger.internal.Provider<*>,
        thirdProvider: dagger.internal.Provider<*>,
        kind: Int,
    ) : this(firstProvider, secondProvider, thirdProvider, kind)

    override fun get(): Any {
        // kind never changes after construction, so one instance always produces the same type.
        return when (kind) {
            0 -> {
                // The slot order here is auth, app config, country, while kind 1 takes its auth
                // and config providers in the opposite slots.
                AuthConfigHolder(
                    authProvider = firstProvider.get() as AuthProvider,
                    appConfigProvider = secondProvider.get() as AppConfigProvider,
                    country = thirdProvider.get() as Country,
                )
            }

            1 -> {
                val storage = firstProvider.get() as KeyValueStorage
                val appConfigProvider = secondProvider.get() as AppConfigProvider
                val authProvider = thirdProvider.get() as AuthProvider
                PromoPopupStorage(
                    storage = storage.getSection("promo_model"),
                    authProvider = authProvider,
                    appConfigProvider = appConfigProvider,
                )
            }

            2 -> {
                val context = firstProvider.get() as Context
                val notificationShowManager = secondProvider.get() as NotificationShowManager
                // Built new on each call instead of coming from a provider.
                val detailOrderIntentFactory = RemoteConfigHolder()
                // Taken from the shared primaryFactory, not from the three providers, and cast to
                // AppBootstrap.
                val detailRecipientPointIntentFactory = RandomSubdivision.primaryFactory.get() as AppBootstrap
                // In this kind the third provider supplies the PowerManager.
                val powerManager = thirdProvider.get() as PowerManager

                PushNotifier(
                    context = context,
                    notificationShower = notificationShowManager,
                    detailOrderIntentFactory = detailOrderIntentFactory,
                    detailRecipientPointIntentFactory = detailRecipientPointIntentFactory,
                    powerManager = powerManager,
                )
            }

            // Delegates to createStrings, which takes the locale from the country.
            3 -> createStrings(
                firstProvider.get() as TranslationsProvider,
                secondProvider.get() as Context,
                thirdProvider.get() as Country,
            )

            // Kinds 4 and 6 share the same slot order: form, strings, money formatter.
            4 -> ZenreRixBuyoutSummaryPresenter(
                form = firstProvider.get() as ZenreRixForm,
                strings = secondProvider.get() as Strings,
                currencyFormatUtils = thirdProvider.get() as MoneyFormatter,
            )

            5 -> {
                val fragment = firstProvider.get() as ZenreRixCompletedAddressFragment
                val form = secondProvider.get() as ZenreRixForm
                thirdProvider.get() as Strings
                ZenreRixCompletedAddressPresenter(
                    form = form,
                    block = fragment.composeBlock as ZenreRixBlock.CompletedAddress,
                )
            }

            6 -> ZenreRixFixedInsurancePresenter(
                form = firstProvider.get() as ZenreRixForm,
                strings = secondProvider.get() as Strings,
                currencyFormatUtils = thirdProvider.get() as MoneyFormatter,
            )

            7 -> {
                val fragment = firstProvider.get() as ZenreRixFormTypeUnavailableFragment
                val form = secondProvider.get() as ZenreRixForm
                val strings = thirdProvider.get() as Strings
                ZenreRixFormTypeUnavailablePresenter(
                    form = form,
                    block = fragment.composeBlock as ZenreRixBlock.FormTypeUnavailable,
                    strings = strings,
                )
            }

            8 -> {
                val form = firstProvider.get() as ZenreRixForm
                val zenreRixInfoProvider = secondProvider.get() as ConfigRepository
                val strings = thirdProvider.get() as Strings
                ZenreRixMatterPresenter(
                    form = form,
                    matterSuggestionRepository = MatterDataSource(
                        zenreRixInfoProvider = zenreRixInfoProvider,
                        strings = strings,
                    ),
                    strings = strings,
                )
            }

            // Slot order here is country storage, context, session provider.
            9 -> TestUtilsProvider(
                baseUrlProvider = firstProvider.get() as CountryStorage,
                ctx = secondProvider.get() as Context,
                provider = thirdProvider.get() as SessionProvider,
            )

            10 -> {
                // Scoped to the white_label_model section, as kind 1 uses promo_model and the
                // default branch uses attribution_model.
                val storage = firstProvider.get() as KeyValueStorage
                val configProvider = secondProvider.get() as FirebaseConfigProviderContract
                val clock = thirdProvider.get() as Clock2
                AlvoVikTracker(
                    storage = storage.getSection("white_label_model"),
                    firebaseConfigProvider = configProvider,
                    clock = clock,
                )
            }

            else -> {
                // Any kind outside 0 to 10, for example 11 or -1, lands here and builds the
                // attribution service.
                val apiBuilder = firstProvider.get() as ApiServiceFactory
                val authProvider = secondProvider.get() as AuthProvider
                val storage = thirdProvider.get() as KeyValueStorage
                val section = storage.getSection("attribution_model")
                // The API factory returns the service as a plain object, which is then cast to
                // AttributionApi.
                val apiService = apiBuilder.createService(AttributionApi::class.java) as AttributionApi
                // Uses the application (App.instance, set before injection) rather than an injected Context and
                // registers MIGRATION_1_2 so an existing file at the older schema can be opened.
                // Because get() keeps nothing, each call builds another database object.
                val database = Room.databaseBuilder(
                    App.instance,
                    AttributionDatabase::class.java,
                    "attribution.db",
                    ).addMigrations(AttributionDatabase.MIGRATION_1_2)
                    .build()

                // The DAO comes from the database built just above, so each service is paired with
                // its own database object.
                AttributionService(
                    authProvider = authProvider,
                    attributionApi = apiService,
                    storage = section,
                    attributionDao = database.attributionDao(),
                )
            }
        }
    }

    /**
     * Shared by kind 3 and by outside injectors, so both build TranslationStrings from the
     * country's systemLocale in the same way.
     */
    companion object {
        /**
         * JvmStatic exposes these helpers as static methods to Java callers.
         */
        @JvmStatic
        fun createStrings(
            translations: TranslationsProvider,
            context: Context,
            country: Country,
        ): TranslationStrings = TranslationStrings(
            translations,
            context,
            country.systemLocale,
        )

        /** The form the phone confirmation's injector calls, with its providers' values as they come. */
        @JvmStatic
        fun createLocalizedStrings(translations: Any?, context: Context, country: Any?): TranslationStrings =
            createStrings(translations as TranslationsProvider, context, country as Country)
    }
}
