/*
 * Serves five unrelated constructions from one Factory class, chosen by kind. Each kind pulls its
 * arguments from the two providers and from the extra dependency, whose type changes per kind. The
 * unchecked casts throw ClassCastException if the wiring passes the wrong provider for a kind.
 */
package com.zenberel.delivery.client.ui.splash

import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import app.review.AppReviewProvider
import app.attribution.AttributionProvider
import app.buildinfo.BuildConfig
import cache.CacheManager
import app.review.ReviewManagerHolder
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValuePresenter
import app.startup.CountryProvider
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.Preconditions
import storage.delegate.FieldStorage
import app.localization.Strings
import app.nav.ScreenRouter
import app.di.ServiceFactory as OverrideValueModule
import ru.mibetec.client.ui.onboarding.OnboardingPresenter
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenter
import com.zenberel.delivery.client.model.initialization.InitializationProvider
import app.survey.SurveyRepository as SurveyProvider

class SplashPresenterFactory(
    val dependency: Any,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val kind: Int,
) : Factory<Any> {

    // The first parameter only tells this constructor apart; its value is not used.
    constructor(
        marker: app.ui.dispatch.ScreenModule?,
        factory: Factory<*>,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        kind: Int,
    ) : this(factory, firstProvider, secondProvider, kind)

    // Each kind builds a different presenter or dependency.
    override fun get(): Any {
        // Kinds 0 to 3 are matched explicitly; any other value, including negatives, builds the
        // standalone survey presenter.
        return when (kind) {
            0 -> {
                val attributionProvider = firstProvider.get() as AttributionProvider
                val startupInitializationProvider = secondProvider.get() as InitializationProvider
                SplashPresenter(attributionProvider, startupInitializationProvider)
            }
            1 -> {
                // For kind 1, dependency must be a ServiceFactory whose instance is the
                // OverrideValueFragment.
                val fragment = (dependency as OverrideValueModule).instance as OverrideValueFragment
                val fieldStorage = firstProvider.get() as FieldStorage
                val router = secondProvider.get() as ScreenRouter
                // The !! assertions throw if the fragment was created without a key, value type or
                // value.
                val fieldName = fragment.key!!
                val fieldClass = fragment.valueType!!
                val fieldValue = fragment.value!!
                OverrideValuePresenter(router, fieldStorage, fieldName, fieldClass, fieldValue)
            }
            // For kinds 2 and 3, dependency is itself a provider, read only when get runs.
            2 -> createAppReviewProvider(
                (dependency as Provider<*>).get() as Fragment,
                firstProvider.get() as AppConfigProvider,
                secondProvider.get() as KeyValueStorage,
            )
            3 -> {
                val strings = (dependency as Provider<*>).get() as Strings
                val countryProvider = firstProvider.get() as CountryProvider
                val app = App.instance
                // Throws if App.instance is still null when the onboarding presenter is requested.
                Preconditions.checkNotNullFromProvides(app)
                val cacheManager = secondProvider.get() as CacheManager
                OnboardingPresenter(strings, BuildConfig.INSTANCE, countryProvider, app, cacheManager)
            }
            else -> {
                val surveyProvider = firstProvider.get() as SurveyProvider
                val strings = secondProvider.get() as Strings
                StandaloneSurveyPresenter(surveyProvider, strings)
            }
        }
    }

    companion object {
        @JvmStatic
        fun createAppReviewProvider(
            fragment: Fragment,
            appConfigProvider: AppConfigProvider,
            storage: KeyValueStorage,
        ): AppReviewProvider {
            // requireActivity throws if the fragment is not attached. Review state lives in the
            // "app_update_model" storage section.
            val appConfig = appConfigProvider.getAppClientConfig()
            val activity = fragment.requireActivity()
            return AppReviewProvider(appConfig, ReviewManagerHolder(activity), storage.getSection("app_update_model"))
        }
    }
}
