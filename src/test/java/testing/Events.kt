package testing

import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import app.localization.TranslationStrings
import app.startup.CountrySelection
import app.translations.TranslationsProvider
import com.talledor.base.jsonstorage.JsonSection
import io.reactivex.Single
import java.util.Locale
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.model.analytics.base.AnalyticsSystemType

/** Analytics set up as App sets it up, with one dry-run tracker that writes down the name of each event it gets. */
class Events {
    val names = mutableListOf<String>()

    init {
        val storage = JsonSection(emptyMap())
        Analytics.storage = storage
        Analytics.localeProvider = CountrySelection(storage)
        Analytics.systems = listOf(object : AnalyticsTracker() {
            override val systemType = AnalyticsSystemType.DRY_RUN
            override fun trackUserProperty(property: UserProperty2) {}
            override fun trackEvent(event: AnalyticsEvent) = names.add(event.name).let { }
            override fun onUserId(userId: Long?) {}
        })
    }

    companion object {
        /** The app's strings in English, from its resources, with no server translations. */
        fun strings() = TranslationStrings(object : TranslationsProvider {
            override fun getTranslations() = emptyList<Translation>()
            override fun update(): Single<*> = Single.never<Any>()
        }, RuntimeEnvironment.getApplication(), Locale.ENGLISH)
    }
}
