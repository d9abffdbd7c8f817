/*
 * Forwards analytics events and user properties to a PostHog client, adding user, country, region,
 * platform and device fields to each event. User properties go into two queues under this object's
 * lock and are sent together as one "$set" capture by a task posted to the main looper. Tracking
 * an event first runs any pending flush inline, so queued properties reach the client before that
 * event. onUserId identifies the user by a country-prefixed id, or on a null or blank id clears
 * the queues, experiments and ids, then flushes and resets the client.
 */
package analytics.posthog

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import analyticsclient.AnalyticsClient
import com.posthog.PostHogInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import appconfig.AppConfigRepository
import build.BuildParameters
import com.zenberel.delivery.client.App
import app.startup.CountrySelection
import app.dispatch.AppDependencies
import logging.Logger
import app.tracking.RegionRepository
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.base.UserProperty

class PostHogAnalytics(
    context: App,
    private val dependencies: AppDependencies
) : AnalyticsTracker() {

    /**
     * Compared with the incoming id, so repeated calls with the same id do nothing.
     */
    private var userId: String? = null
    /**
     * Country code joined to the user id, e.g. country "DE" and id 42 give "DE_42"; it is attached
     * to every event as user_id.
     */
    private var distinctId: String? = null

    /**
     * Created on first access, so the client is not built until a call needs it.
     */
    private val client: PostHogInterface by lazy {
        AnalyticsClient.create(context)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    override val systemType: AnalyticsSystemType = AnalyticsSystemType.POSTHOG

    /**
     * These queues are replaced, not cleared, by flushTask, so the batch being sent is not changed
     * by later puts.
     */
    private var pendingSetProperties = mutableMapOf<String, String?>()
    private var pendingSetOnceProperties = mutableMapOf<String, String?>()

    /**
     * Last experiments map applied; setExperiments skips a map equal to it.
     */
    private var experiments: Map<String, String>? = null
    private val endpointMode: String = if (BuildParameters.isGlobalApp()) "global" else "legacy"

    override fun onUserId(userId: Long?) {
        if (userId?.toString() == this.userId) return
        this.userId = userId?.toString()
        // A null or blank id is handled as a sign-out.
        if (userId?.toString().isNullOrBlank()) {
            Logger.info("PostHog", { "PostHogAnalytics.stop" })
            synchronized(this) {
                mainHandler.removeCallbacks(flushTask)
                pendingSetProperties = mutableMapOf()
                pendingSetOnceProperties = mutableMapOf()
                experiments = null
                this.userId = ""
                distinctId = null
                client.flush()
                client.reset()
            }
        } else {
            val country = ((dependencies.owner as App).localeProvider as CountrySelection)
                .selectedCountry
                ?.countryCode
            distinctId = "${country}_$userId"
            Logger.info("PostHog", { "PostHogAnalytics.start: distinctId = $distinctId" })
            client.identify(distinctId!!)
        }
    }

    override fun trackUserProperty(property: UserProperty2) {
        // The remote flag defaults to true and gates only this path; trackEvent and setExperiments
        // do not check it.
        if (!((dependencies.owner as App).remoteConfig as AppConfigRepository).getAppClientConfig().getBoolean("is_posthog_analytics_enabled", true)) return
        putUserProperty(property.key, property.value, property.behavior)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        synchronized(this) {
            // Cancels the posted flush and runs it here, so property changes are captured before
            // this event.
            if (pendingSetProperties.any() || pendingSetOnceProperties.any()) {
                mainHandler.removeCallbacks(flushTask)
                flushTask.run()
            }
        }
        val props = mutableMapOf<String, Any?>()
        props.putAll(event.getParameters())
        // Added after the event parameters, so these keys overwrite any event parameter of the
        // same name; null values, such as user_id before identify, are dropped.
        props.putAll(
            buildMap<String, Any?> {
                put("user_type", "client")
                put("country_code", ((dependencies.owner as App).localeProvider as CountrySelection).selectedCountry?.countryCode)
                put("user_id", distinctId)
                put("region_id", ((dependencies.owner as App).countryStore as RegionRepository).selectedRegion().regionId)
                put("platform", "android")
                put("platform_version", Build.VERSION.RELEASE)
                put("x_device_id", (dependencies.owner as App).appSettings.deviceIdSource.deviceId)
                put("app_type", endpointMode)
            }.filterValues { it != null }
        )
        // A PostHog-specific name, if the event has one, replaces its default name.
        val eventName = event.alternativeNames[AnalyticsSystemType.POSTHOG] ?: event.name
        // Null values were filtered out above, so every value left is non-null.
        @Suppress("UNCHECKED_CAST")
        client.capture(event = eventName, properties = props as Map<String, Any>)
    }

    override fun setExperiments(experiments: Map<String, String>) {
        if (experiments == this.experiments) return
        this.experiments = experiments
        // Each experiment becomes a SET property, e.g. key "exp1" becomes "firebase_exp_exp1".
        experiments.forEach { (key, value) ->
            putUserProperty(
                "firebase_exp_$key",
                value,
                UserProperty.Behavior.SET
            )
        }
    }

    private fun putUserProperty(key: String, value: String?, behavior: UserProperty.Behavior) {
        synchronized(this) {
            when (behavior) {
                UserProperty.Behavior.SET -> pendingSetProperties[key] = value
                UserProperty.Behavior.SET_ONCE -> pendingSetOnceProperties[key] = value
            }
            // Removing before posting keeps at most one queued flush, so several puts before the
            // main looper runs it go out in one capture.
            mainHandler.removeCallbacks(flushTask)
            mainHandler.post(flushTask)
        }
    }

    // Sends the queued user properties in one batch and starts new queues
    private val flushTask = Runnable {
        // Fresh maps are swapped in under the lock, so puts from other threads land in the next
        // batch.
        synchronized(this) {
            val setProperties = pendingSetProperties
            val setOnceProperties = pendingSetOnceProperties
            pendingSetProperties = mutableMapOf()
            pendingSetOnceProperties = mutableMapOf()
            @Suppress("UNCHECKED_CAST")
            client.capture(
                event = "\$set",
                userProperties = setProperties as Map<String, Any>,
                userPropertiesSetOnce = setOnceProperties as Map<String, Any>
            )
        }
    }
}
