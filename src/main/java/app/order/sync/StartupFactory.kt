/*
 * Dagger factory for StartupController. It keeps one provider per dependency. On each get it
 * resolves them all, casts each result to the controller's parameter type and constructs the
 * controller. Every call builds a new instance, so each result has its own isInitialized flag and
 * completion subject.
 */
package app.order.sync

import app.attribution.AttributionProvider
import auth.AuthProvider
import app.bankcard.BankCardProvider
import app.chat2.ChatSession
import app.deferred.AutoUpdateProvider
import app.factories.ConfigRepository
import app.messaging.PushTokenProvider
import app.data.db.AppDatabase
import app.providers.ModuleProviderFactory
import app.providers3.ExperimentsSyncer
import core.CoreModule
import app.session.SessionProvider
import app.tracking.Tracker
import app.translations.TranslationsProvider
import app.ui.mapping.PermissionProvider
import vehicletypes.VehicleTypesSource as VehicleTypesProvider
import appconfig.AppConfigProvider
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyProviderFactory

class StartupFactory(
    module: CoreModule,
    permissionProvider: Provider<*>,
    authProvider: Provider<*>,
    appConfigProvider: Provider<*>,
    translationsProvider: Provider<*>,
    regionsProvider: Provider<*>,
    chatProvider: HelpDeskEddyProviderFactory,
    firebaseConfigProvider: Provider<*>,
    attributionProvider: Provider<*>,
    autoUpdateProvider: Provider<*>,
    vehicleTypesProvider: Provider<*>,
    bankCardProvider: Provider<*>,
    pushTokenProvider: Provider<*>,
    experimentsConfigProvider: Provider<*>,
    countryProvider: Provider<*>,
    sessionProvider: Provider<*>,
    userDatabaseProvider: ModuleProviderFactory,
    orderProvider: Provider<*>,
    recipientPointProvider: Provider<*>,
    zenreRixInfoProvider: Provider<*>
) : Factory<Any> {
    /**
     * Each field holds the same-named constructor parameter as an untyped provider; types are
     * checked only by the casts in get.
     */
    val permissionProvider: Provider<*> = permissionProvider
    val authProvider: Provider<*> = authProvider
    val appConfigProvider: Provider<*> = appConfigProvider
    val translationsProvider: Provider<*> = translationsProvider
    val regionsProvider: Provider<*> = regionsProvider
    /**
     * Passed in as HelpDeskEddyProviderFactory and widened to Provider<*>, which compiles only
     * because that type is a Provider; get casts its result to ChatSession.
     */
    val chatProvider: Provider<*> = chatProvider
    val firebaseConfigProvider: Provider<*> = firebaseConfigProvider
    val attributionProvider: Provider<*> = attributionProvider
    val autoUpdateProvider: Provider<*> = autoUpdateProvider
    val vehicleTypesProvider: Provider<*> = vehicleTypesProvider
    val bankCardProvider: Provider<*> = bankCardProvider
    val pushTokenProvider: Provider<*> = pushTokenProvider
    val experimentsConfigProvider: Provider<*> = experimentsConfigProvider
    val countryProvider: Provider<*> = countryProvider
    val sessionProvider: Provider<*> = sessionProvider
    /**
     * Likewise widened from ModuleProviderFactory; its result is cast to AppDatabase.
     */
    val userDatabaseProvider: Provider<*> = userDatabaseProvider
    val orderProvider: Provider<*> = orderProvider
    val recipientPointProvider: Provider<*> = recipientPointProvider
    val zenreRixInfoProvider: Provider<*> = zenreRixInfoProvider

    /**
     * Providers are called in field order. When a later cast throws ClassCastException, every
     * earlier provider has already been invoked and no controller is built.
     */
    override fun get(): Any {
        val permission = permissionProvider.get() as PermissionProvider
        val auth = authProvider.get() as AuthProvider
        val appConfig = appConfigProvider.get() as AppConfigProvider
        val translations = translationsProvider.get() as TranslationsProvider
        // Regions resolve to a Tracker, which the controller stores under the name
        // regionsProvider.
        val regions = regionsProvider.get() as Tracker
        val chat = chatProvider.get() as ChatSession
        val firebaseConfig = firebaseConfigProvider.get() as FirebaseConfigProviderContract
        val attribution = attributionProvider.get() as AttributionProvider
        val autoUpdate = autoUpdateProvider.get() as AutoUpdateProvider
        val vehicleTypes = vehicleTypesProvider.get() as VehicleTypesProvider
        val bankCard = bankCardProvider.get() as BankCardProvider
        val pushToken = pushTokenProvider.get() as PushTokenProvider
        val experiments = experimentsConfigProvider.get() as ExperimentsSyncer
        // Country is resolved like every other dependency, so a provider yielding another type
        // fails at this cast.
        val country = countryProvider.get() as Country
        val session = sessionProvider.get() as SessionProvider
        val userDatabase = userDatabaseProvider.get() as AppDatabase
        val order = orderProvider.get() as OrderListener
        val recipientPoint = recipientPointProvider.get() as OrderCallback
        val zenreRixInfo = zenreRixInfoProvider.get() as ConfigRepository
        // Arguments follow the controller's parameter order, which differs from the factory's:
        // regions comes before translations here, though the factory takes translations first.
        return StartupController(
            permission, auth, appConfig, regions, translations, chat, firebaseConfig, attribution,
            autoUpdate, vehicleTypes, bankCard, pushToken, experiments, country, session, userDatabase,
            order, recipientPoint, zenreRixInfo
        )
    }
}
