/*
 * Sends user properties and events to the trackers in `systems`, and drops the ones that were
 * already sent. `trackUserProperty` asks `shouldRecordProperty` first, then `storeUserProperty`,
 * then forwards. SET properties are deduplicated in memory only, so a restart sends them again.
 * SET_ONCE properties and SINGLE events are deduplicated through sections of `storage` under
 * "analytics_model", so that state lasts across restarts. All four lateinit fields must be
 * assigned before either track method runs.
 */
package app.analytics

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import app.dispatch.AppDependencies
import app.startup.CountrySelection
import com.talledor.base.jsonstorage.KeyValueStorage
import app.startup.CountryProvider
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.base.Event
import ru.mibetec.model.analytics.base.UserProperty

object Analytics {

    /**
     * Last SET property sent for each key; `storeUserProperty` removes older entries first, so
     * each key has at most one entry.
     */
    private val recordedProperties = HashSet<UserProperty2>()
    lateinit var systems: List<AnalyticsTracker>
    lateinit var dependencies: AppDependencies
    lateinit var storage: KeyValueStorage
    lateinit var localeProvider: CountryProvider

    @Synchronized
    fun trackUserProperty(property: UserProperty2) {
        // The check and the store happen in separate calls, and `@Synchronized` keeps them atomic
        // with respect to other track calls.
        if (shouldRecordProperty(property)) {
            storeUserProperty(property)

            systems.forEach {
                // A DRY_RUN tracker gets every property, whatever systems the property lists.
                if (property.systems.contains(it.systemType) || it.systemType == AnalyticsSystemType.DRY_RUN) {
                    it.trackUserProperty(property)
                }
            }
        }
    }

    fun shouldRecordProperty(property: UserProperty2): Boolean {
        when (property.behavior) {
            UserProperty.Behavior.SET -> {
                val value = property.value
                val name = property.key
                val recorded = recordedProperties.find { it.key == name }

                // Example: if "a" was recorded for this key, an incoming "a" returns false and is
                // skipped, while "b" returns true.
                return if (recorded == null || recorded.value != value) {
                    return true
                } else {
                    false
                }
            }
            UserProperty.Behavior.SET_ONCE -> {
                val name = property.key

                // Only the presence of the key is checked, so the first SET_ONCE value for a key
                // wins from then on.
                return if (!storage.getSection("analytics_model").getSection("recorded_properties").contains(name)) {
                    return true
                } else {
                    false
                }
            }
        }
        // Behaviours not matched above are always recorded.
        return true
    }

    fun storeUserProperty(property: UserProperty2) {
        when (property.behavior) {
            UserProperty.Behavior.SET -> {
                // Replaces the earlier value for this key rather than adding a second entry.
                recordedProperties.removeAll { it.key == property.key }
                recordedProperties.add(property)
            }
            UserProperty.Behavior.SET_ONCE -> {
                storage.getSection("analytics_model").getSection("recorded_properties").putBoolean(property.key, true)
            }
        }
    }

    @JvmStatic
    @Synchronized
    fun trackEvent(event: AnalyticsEvent) {
        if (event.behavior == Event.Behavior.SINGLE) {
            // The event is marked as fired before it is sent, so it is not sent again even if a
            // tracker fails below.
            if (storage.getSection("analytics_model").getSection("fired_events").contains(event.name)) {
                return
            } else {
                storage.getSection("analytics_model").getSection("fired_events").putBoolean(event.name, true)
            }
        }
        // Null when no country is selected; otherwise lowercased, e.g. "RU" becomes "ru".
        val countryCode: String? = (localeProvider as CountrySelection).selectedCountry?.countryCode?.lowercase()

        // Sets the event's own field, so every tracker sees the same country.
        event.country = countryCode
        systems.forEach {
            if (event.systems.contains(it.systemType) || it.systemType == AnalyticsSystemType.DRY_RUN) {
                it.trackEvent(event)
            }
        }
    }
}
