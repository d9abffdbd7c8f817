/*
 * Sends user identity, user properties, experiment values and events to a PostHog client that is
 * built lazily from the app config's posthog settings. User properties and experiment values are
 * buffered under the object lock into two pending maps, one for set and one for set-once. A
 * Runnable posted to a main-thread Handler nests those maps under "$set" and "$set_once" and
 * passes them to posthog.c. track blocks until client config data exists, then flushes pending
 * properties before it sends the event together with the default properties. A UserId property
 * switches identity, and a null or blank value triggers logout, which drops all pending state.
 */
package ru.mibetec.model.analytics.systems.posthog

import android.content.Context
import android.os.Handler
import android.os.Looper
import ce.AppFlavor
import ce.DeviceInfo
import com.posthog.android.PostHog
import com.posthog.android.Properties
import je.Logger
import qg.AnalyticsSystem
import ru.mibetec.base.model.country.UserCountryModel
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.AnalyticsProperties
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.appconfig.AppConfigModel

class PostHogAnalytics(
    context: Context,
    private val dependencies: PostHogDependencies,
) : AnalyticsSystem() {

    /**
     * Last UserId value seen, so repeats can be skipped. logout sets it to an empty string, so a
     * later empty UserId is ignored.
     */
    private var lastUserId: String? = null
    /**
     * Country-prefixed id sent as user_id with every event. It is null while logged out, which
     * drops the key from defaultProperties.
     */
    private var userId: String? = null
    /**
     * Last experiment map, compared by value so an identical map is not queued again. logout
     * resets it, so the same map is queued again after the next login.
     */
    private var experiments: Map<String, String>? = null
    private val userType = "client"
    private val appType = if (AppFlavor.isGlobal()) { "global" } else { "legacy" }

    private val appConfig: AppConfigModel get() = dependencies.appConfig
    private val userCountry: UserCountryModel get() = dependencies.userCountry

    /**
     * Built on first access, so the apiKey and host are read from the config at that point, not at
     * construction.
     */
    private val posthogLazy = lazy {
        val posthogConfig = appConfig.clientConfig.posthogConfig
        PostHog
            .Builder(context, posthogConfig.apiKey, posthogConfig.host)
            .flushQueueSize(1).build()
    }
    private val posthog: PostHog
        get() = posthogLazy.value

    private val deviceInfo: DeviceInfo get() = dependencies.deviceInfo

    override val systemType = AnalyticsSystemType.POSTHOG

    /**
     * flushRunnable is posted here, so queued properties are flushed on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * These objects are replaced, not cleared, after a flush, because the flushed object stays
     * referenced inside the map passed to posthog.c.
     */
    private var pendingSetProperties = Properties()
    private var pendingSetOnceProperties = Properties()

    /**
     * A single shared instance, so removeCallbacks can cancel the pending post before a new one is
     * made.
     */
    private val flushRunnable = Runnable { flushProperties() }

    /**
     * With no POSTHOG entry in systemEventNames, the lookup is null and event.name is used.
     */
    private fun getEventName(event: Event): String {
        return (event.systemEventNames[AnalyticsSystemType.POSTHOG] as String?) ?: event.name
    }

    /**
     * Recomputed on each access. Pairs whose value is null are dropped, so while logged out with
     * no country the map has no user_id and no country_code.
     */
    private val defaultProperties: Map<String, String>
        get() {
            val country = userCountry.countryOrNull
            val props = listOf(
                "user_type" to userType,
                "country_code" to country?.countryCode,
                "user_id" to userId,
                "platform" to "android",
                "platform_version" to deviceInfo.osVersion,
                "x_device_id" to deviceInfo.deviceId,
                "app_type" to appType
            )

            return props.mapNotNull {
                if (it.second != null) it.first to it.second!! else null
            }.toMap()
        }

    /**
     * Cancels any pending flush before the pending properties are dropped, so nothing queued for
     * the old user is sent after logout.
     */
    private fun logout() {
        synchronized(this) {
            handler.removeCallbacks(flushRunnable)
            pendingSetProperties = Properties()
            pendingSetOnceProperties = Properties()
            experiments = null
            lastUserId = ""
            userId = null
            posthog.h()
            posthog.q()
        }
    }

    private fun queueUserProperty(
        name: String,
        value: String?,
        behavior: UserProperty.Behavior = UserProperty.Behavior.SET
    ) {
        synchronized(this) {
            // Behaviors other than SET and SET_ONCE store nothing but still schedule a flush.
            when (behavior) {
                UserProperty.Behavior.SET -> pendingSetProperties.putValue(name, value)
                UserProperty.Behavior.SET_ONCE -> pendingSetOnceProperties.putValue(name, value)
                else -> Unit
            }

            // Removing before posting keeps at most one flush pending, so a burst of properties
            // goes out in one call.
            handler.removeCallbacks(flushRunnable)
            handler.post(flushRunnable)
        }
    }

    private fun queueProperty(property: UserProperty) =
        queueUserProperty(property.name, property.value, property.behavior)

    private fun flushProperties() {
        synchronized(this) {
            val instance = posthog
            val setProperties = Properties()

            // Only non-empty maps are nested. If both are empty, posthog.c still receives an empty
            // Properties.
            if (pendingSetProperties.isNotEmpty()) {
                setProperties.putValue("\$set", pendingSetProperties)
            }

            if (pendingSetOnceProperties.isNotEmpty()) {
                setProperties.putValue("\$set_once", pendingSetOnceProperties)
            }

            instance.c("\$set", setProperties)
            pendingSetProperties = Properties()
            pendingSetOnceProperties = Properties()
        }
    }

    override fun setUserProperty(property: UserProperty) {
        if (appConfig.clientConfig.isAnalyticsEnabled) {
            if (property is AnalyticsProperties.UserId) {
                // An identical id returns before any login or logout work.
                if (property.value == lastUserId) return
                lastUserId = property.value
                val propertyValue = property.value
                if (propertyValue != null && propertyValue.isNotBlank()) {
                    // For example, country code US and value 42 give US_42.
                    val userId = "${userCountry.country.countryCode}_$propertyValue"
                    userId.let {
                        this.userId = it
                        Logger.a(TAG) { "Logging in as $it" }
                        posthog.l(it)
                    }
                } else {
                    Logger.a(TAG) { "Logging out" }
                    logout()
                }
                return
            }

            // All properties other than UserId go through the SET/SET_ONCE buffer.
            return queueProperty(property)
        }
    }

    override fun track(event: Event) {
        // blockingFirst blocks the calling thread until the config resource emits an item with
        // data.
        appConfig
            .clientConfigResource
            .observeUpdates()
            .filter { it.data != null }
            .blockingFirst()
            .let { resource ->
                // Skip only once the client config has been fetched and analytics is disabled in it
                if (resource.metadata.lastUpdatedAt != null && !appConfig.clientConfig.isAnalyticsEnabled) {
                    return
                }
            }

        // Runs the flush on the caller's thread, so pending properties are sent before the event.
        // The queued main-thread flush is removed first so it does not run again.
        synchronized(this) {
            if (pendingSetProperties.isNotEmpty() || pendingSetOnceProperties.isNotEmpty()) {
                handler.removeCallbacks(flushRunnable)
                flushRunnable.run()
            }
        }

        val props = Properties()

        // Country keys from params are dropped, so the default country_code is the only country
        // value sent.
        event.params
            .filterKeys { it != "country" && it != "country_code" }
            .forEach { (key, value) -> props.putValue(key, value) }

        // Defaults are put after params, so a param with the same key, such as user_id, is
        // overwritten.
        defaultProperties.forEach { (key, value) -> props.putValue(key, value) }

        posthog.c(getEventName(event), props)
    }

    override fun setExperiments(experiments: Map<String, String>) {
        if (this.experiments == experiments) return
        this.experiments = experiments
        // Each experiment becomes a SET property prefixed with firebase_exp_, so key color becomes
        // firebase_exp_color.
        experiments.forEach { (key, value) -> queueUserProperty("firebase_exp_$key", value) }
    }

    companion object {
        private const val TAG = "PostHog"
    }
}
