/*
 * Assembles one of six app services on demand for a dependency-injection graph. x picks a branch,
 * and each branch reads its five inputs from the providers. It casts them to the types that branch
 * expects and passes them to the service's constructor. The same five providers therefore mean
 * different things for different values of x. Some branches also create an API through
 * ApiServiceFactory or open a JsonStorage section before constructing.
 */
package app.factories

import android.content.Context
import app.attribution.AttributionProvider
import auth.AuthProvider
import app.buildinfo.BuildConfig as BuildInfo
import app.compose.order.ZenreRixInfoDao
import app.compose.order.RemoteSyncCache
import app.core.time.Clock2
import app.data.db.AppDatabase
import com.zenberel.delivery.client.R
import data.db.TranslationsDao
import app.localization.RawResourceReader
import app.localization.Strings
import network.ApiServiceFactory
import dao.PushStatusDao
import app.tracking.RegionRepository
import app.startup.CountryProvider
import app.survey.SurveyRepository
import app.tariff.NetworkBoundResource as SyveViaRepository
import app.translations.TranslationsProvider
import app.translations.TranslationsProviderImpl
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.JsonStorage
import com.google.gson.GsonBuilder
import com.zenberel.delivery.client.ui.about.AboutPresenter
import dagger.internal.Factory
import dagger.internal.Provider
import org.joda.time.DateTime
import ru.mibetec.base.translations.remote.TranslationsApi
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProvider
import ru.mibetec.model.analytics.systems.mibetec.remote.MibetecAnalyticsApi
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi
import ru.mibetec.model.survey.remote.SurveyApi
import ru.mibetec.model.tariff_details.remote.SyveViaApi
import syvevia.cache.SyveViaInserter

// Builds one of several dependencies, chosen by x, from the given providers
class ProviderFactory(
    initVal0: Any?,
    val value: Provider<*>,
    val position: Provider<*>,
    val length: Provider<*>,
    val highestOneBit: Provider<*>,
    val initVal1: Provider<*>,
    val x: Int,
) : Factory<Any> {
    /**
     * Every call builds a new service object, and nothing is kept between calls. A provider
     * holding the wrong type for the chosen branch fails with ClassCastException at its cast.
     */
    override fun get(): Any {
        return when (x) {
            // The ZenreRixInfo API, database, clock and DAO go into a RemoteSyncCache, which the
            // ConfigRepository then owns.
            0 -> {
                val authProvider = value.get() as AuthProvider
                val apiBuilder = position.get() as ApiServiceFactory
                val database = length.get() as AppDatabase
                val clock = highestOneBit.get() as Clock2
                val dao = initVal1.get() as ZenreRixInfoDao
                // The API interface is created on each call from the ApiServiceFactory taken from
                // the position provider.
                val api = apiBuilder.createService(ZenreRixInfoApi::class.java)
                ConfigRepository(authProvider, RemoteSyncCache(database, api, clock, dao))
            }
            1 -> {
                val context = value.get() as Context
                val apiBuilder = position.get() as ApiServiceFactory
                val database = length.get() as AppDatabase
                val clock = highestOneBit.get() as Clock2
                val dao = initVal1.get() as TranslationsDao
                // The bundled-translations timestamp is read from a string resource;
                // DateTime.parse throws if that text is not a valid ISO date-time.
                val time = DateTime.parse(context.getString(R.string.translations_bundled_at))
                // serializeNulls makes Gson write null fields instead of omitting them, for this
                // API only.
                val api = apiBuilder.createService(
                    TranslationsApi::class.java,
                    gsonBuilder = GsonBuilder().serializeNulls(),
                ) as TranslationsApi
                TranslationsProviderImpl(RemoteSyncCache(time, api, dao, clock, database))
            }
            2 -> {
                val countryProvider = value.get() as CountryProvider
                val appConfigProvider = position.get() as AppConfigProvider
                val translationsProvider = length.get() as TranslationsProvider
                val regionsProvider = highestOneBit.get() as RegionRepository
                val strings = initVal1.get() as Strings
                // The debug flag is read on every call rather than taken from a provider.
                val isDebugBuild = BuildInfo.isDebugBuild()
                AboutPresenter(
                    isDebugBuild,
                    countryProvider,
                    appConfigProvider,
                    translationsProvider,
                    regionsProvider,
                    strings,
                )
            }
            3 -> {
                val apiBuilder = value.get() as ApiServiceFactory
                val authProvider = position.get() as AuthProvider
                val storage = length.get() as JsonStorage
                val appConfigProvider = highestOneBit.get() as AppConfigProvider
                val clock = initVal1.get() as Clock2
                // The API gets an explicit tag, and the repository receives only the
                // "survey_model" section of the storage, not the whole store.
                SurveyRepository(
                    apiBuilder.createService(SurveyApi::class.java, tag = "SurveyApi") as SurveyApi,
                    authProvider,
                    storage.getSection("survey_model"),
                    appConfigProvider,
                    clock,
                )
            }
            4 -> {
                // This branch receives a ready-made API instead of creating one, and the clock is
                // read fourth but passed last.
                val api = value.get() as SyveViaApi
                val database = position.get() as AppDatabase
                val resources = length.get() as RawResourceReader
                val clock = highestOneBit.get() as Clock2
                val dao = initVal1.get() as SyveViaInserter
                SyveViaRepository(api, database, resources, dao, clock)
            }
            else -> {
                // Any x other than 0 to 4, including negative values, builds the analytics
                // provider. Its storage section is "analytics_model", and the inputs are passed in
                // a different order from the one in which they are read.
                val apiBuilder = value.get() as ApiServiceFactory
                val attributionProvider = position.get() as AttributionProvider
                val clock = length.get() as Clock2
                val storage = highestOneBit.get() as JsonStorage
                val pushStatusDao = initVal1.get() as PushStatusDao
                MibetecAnalyticsProvider(
                    apiBuilder.createService(MibetecAnalyticsApi::class.java) as MibetecAnalyticsApi,
                    attributionProvider,
                    clock,
                    pushStatusDao,
                    storage.getSection("analytics_model"),
                )
            }
        }
    }
}
