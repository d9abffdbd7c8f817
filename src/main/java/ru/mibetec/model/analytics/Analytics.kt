/*
 * Fans analytics calls out to a fixed list of systems, filtering events and user properties by
 * each system's type. initialize must run before any other call, because the lateinit fields are
 * read without checks. Duplicate SET properties are suppressed by an in-memory cache, while
 * SET_ONCE keys and SINGLE events are remembered in JsonStorage under "analytics_model". A system
 * whose type is DRY_RUN receives every event and property whatever its targeting.
 */
package ru.mibetec.model.analytics

import analyticssystem.AnalyticsSystem
import android.app.Application
import android.net.Uri
import com.talledor.base.jsonstorage.JsonStorage
import consoleanalytics.ConsoleAnalytics
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.analytics.systems.adjust.AdjustAnalytics
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.analytics.systems.dry_run.DryRunAnalytics
import ru.mibetec.model.analytics.systems.posthog.PostHogAnalytics
import ru.mibetec.model.attribution.AttributionProvider2
import settings.AdjustSettings
import java.util.Locale

object Analytics {

  private lateinit var systems: List<AnalyticsSystem>
  private lateinit var countryProviderContract: () -> CountryProvider2
  private lateinit var storage: JsonStorage

  /**
   * Lives only in memory, so SET deduplication restarts with the process, unlike the persisted
   * SET_ONCE flags.
   */
  private val recordedPropertySets = HashSet<UserProperty>()

  private val firedEventsStorage
    get() = storage.child("analytics_model").child("fired_events")

  private val recordedPropertiesStorage
    get() = storage.child("analytics_model").child("recorded_properties")

  @JvmStatic
  fun initialize(
    application: Application,
    attributionProviderContract: AttributionProvider2,
    countryProviderContract: () -> CountryProvider2,
    mibetecAnalyticsProvider: MibetecAnalytics,
    postHogAnalytics: PostHogAnalytics,
    storage: JsonStorage,
  ) {
    this.countryProviderContract = countryProviderContract
    this.storage = storage
    // Dispatch order is dry run, console, Adjust, mibetec and PostHog.
    val systems = mutableListOf<AnalyticsSystem>()
    systems += DryRunAnalytics()
    systems += ConsoleAnalytics(application)
    // Adjust is added only when it is enabled and not suspended.
    if (AdjustSettings.isEnabled && !AdjustSettings.isSuspended) {
      systems += AdjustAnalytics(application, attributionProviderContract)
    }

    systems += mibetecAnalyticsProvider as AnalyticsSystem
    systems += postHogAnalytics

    Analytics.systems = systems.toList()
  }

  private fun hasFiredEvent(
    event: String,
  ): Boolean = firedEventsStorage.getBoolean(event, false)

  @JvmStatic
  fun handleUri(uri: Uri) {
    systems.forEach { it.onOpenUrl(uri) }
  }

  private fun recordPropertySet(
    property: UserProperty,
  ) {
    when (property.behavior) {
      UserProperty.Behavior.SET -> {
        // Removing by key first keeps at most one cached entry per key, whatever UserProperty
        // equality compares.
        recordedPropertySets.removeAll { it.key == property.key }
        recordedPropertySets += property
      }

      UserProperty.Behavior.SET_ONCE -> {
        recordedPropertiesStorage.putBoolean(property.key, true)
      }

      else -> {}
    }
  }

  private fun recordFiredEvent(
    event: String,
  ) {
    firedEventsStorage.putBoolean(event, true)
  }

  /**
   * The check and the record below run under this lock, so two threads cannot both pass
   * canSetUserProperty for the same change.
   */
  @JvmStatic
  @Synchronized
  fun setUserProperty(
    property: UserProperty,
  ) {
    if (!canSetUserProperty(property)) {
      return
    }
    recordPropertySet(property)
    systems.forEach {
      if (it.systemType in property.systems || it.systemType == AnalyticsSystemType.DRY_RUN) {
        it.setUserProperty(property)
      }
    }
  }

  private fun canSetUserProperty(
    property: UserProperty,
  ): Boolean = when (property.behavior) {
    UserProperty.Behavior.SET -> {
      val previous = recordedPropertySets.find { it.key == property.key }
      // For example, previous "a" and new "a" gives false and the call is skipped. Previous null
      // and new null also gives false. Previous null and new "b" gives true.
      previous == null || if (previous.value == null) property.value != null else previous.value != property.value
    }

    // The flag is persisted, so a SET_ONCE key is sent at most once across restarts.
    UserProperty.Behavior.SET_ONCE -> !recordedPropertiesStorage.getBoolean(property.key, false)
  }

  @JvmStatic
  fun trackEvent(event: Event) {
    if (event.behavior == Event.Behavior.SINGLE) {
      if (hasFiredEvent(event.name)) {
        return
      } else {
        // The event is marked fired before dispatch, so it counts as fired even if a system later
        // throws.
        recordFiredEvent(event.name)
      }
    }
    val country = countryProviderContract().country
    // For example, "RU" becomes "ru". If there is no country, the code stays null.
    val countryCode = country?.countryCode?.lowercase(Locale.ROOT)
    event.countryCode = countryCode
    systems.forEach {
      if (it.systemType in event.systems || it.systemType == AnalyticsSystemType.DRY_RUN) {
        it.track(event)
      }
    }
  }

  fun trackExperiments(experiments: Map<*, *>) {
    // Experiments and screens reach every system with no type filtering.
    systems.forEach {
      it.setExperiments(experiments)
    }
  }

  fun trackScreen(screen: String) {
    systems.forEach {
      it.trackScreen(screen)
    }
  }
}
