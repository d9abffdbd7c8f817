/*
 * Starts and configures the Adjust SDK when constructed, then forwards the app's analytics calls
 * to it. The init block picks the environment and log level, sets the app secret, and installs an
 * attribution listener that saves each result through the attribution provider. It then starts the
 * SDK and registers activity lifecycle callbacks. After that, user properties become session
 * callback parameters and deep links are passed on. Only events whose names map to a token are
 * sent, with revenue attached for revenue events.
 */
package ru.mibetec.model.analytics.systems.adjust

import android.app.Application
import android.net.Uri
import ce.AdjustSettings
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import je.Logger
import org.joda.time.DateTime
import qg.AnalyticsSystem
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.RevenueEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.attribution.local.AttributionInfo
import ru.mibetec.model.attribution.local.AttributionSource

class AdjustAnalytics(private val application: Application, attributionProviderContract: AttributionProvider2) :
    AnalyticsSystem() {

    private val type: AnalyticsSystemType = AnalyticsSystemType.ADJUST
    private val activityCallbacks = ActivityCallbacks()

    init {
        val logLevel: LogLevel
        val appEnvironment: String

        // Sandbox settings mean verbose logging against Adjust's sandbox environment; otherwise
        // logging is suppressed and production is used.
        if (AdjustSettings.isSandbox) {
            logLevel = LogLevel.VERBOSE
            appEnvironment = AdjustConfig.ENVIRONMENT_SANDBOX
        } else {
            logLevel = LogLevel.SUPRESS
            appEnvironment = AdjustConfig.ENVIRONMENT_PRODUCTION
        }

        val config = AdjustConfig(
            application,
            AdjustSettings.appToken,
            appEnvironment
        )

        // The secret is stored as "(n1, n2, n3, n4, n5)": five numbers in parentheses
        val secret = AdjustSettings.appSecret
            .replace("(", "")
            .replace(")", "")
            .split(", ")
            .map { it.toLong() }

        // The secret needs at least five numbers separated by a comma and a space, so "(1, 2, 3,
        // 4, 5)" passes 1 to 5 in order. Fewer parts throw IndexOutOfBoundsException and a
        // non-numeric part throws NumberFormatException, both during construction.
        config.setAppSecret(secret[0], secret[1], secret[2], secret[3], secret[4])

        config.setLogLevel(logLevel)

        config.setOnAttributionChangedListener { attribution ->
            Logger.log("Attribution") { "Adjust attribution received: ${attribution.trackerName}" }
            // A null network is saved as "organic", the campaign is passed unchanged, and the
            // update date is the moment the callback runs.
            attributionProviderContract.save(
                AttributionInfo(
                    source = AttributionSource.ADJUST,
                    network = attribution.network ?: "organic",
                    campaign = attribution.campaign,
                    lastUpdateDate = DateTime.now()
                )
            )
        }

        config.setPreinstallTrackingEnabled(true)

        AdjustOaid.readOaid(application)

        // Starts the SDK with the finished config; the ad id requested next is only logged.
        Adjust.onCreate(config)
        Adjust.getGoogleAdId(application) { googleAdId -> logGoogleAdId(googleAdId) }

        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    override fun getType(): AnalyticsSystemType {
        return type
    }

    override fun onOpenUrl(uri: Uri) {
        super.onOpenUrl(uri)
        Adjust.appWillOpenUrl(uri, application)
    }

    override fun setUserProperty(property: UserProperty) {
        // A null value removes the key from the session callback parameters; any other value adds
        // it.
        if (property.value == null) {
            Adjust.removeSessionCallbackParameter(property.key)
        } else {
            Adjust.addSessionCallbackParameter(property.key, property.value)
        }
    }

    override fun trackEvent(event: Event) {
        // Events with no mapped token are dropped without any call to Adjust.
        val token = getAdjustEventToken(event) ?: return
        val adjustEvent = AdjustEvent(token)

        for ((key, value) in event.parameters) {
            // Every parameter value is sent as its toString() form.
            adjustEvent.addCallbackParameter(key, value.toString())
        }

        if (event is RevenueEvent) {
            adjustEvent.setRevenue(event.revenue.amount.toDouble(), event.revenue.currency)
        }

        Adjust.trackEvent(adjustEvent)
    }

    /**
     * Maps four event names to fixed Adjust tokens; every other name returns null.
     */
    private fun getAdjustEventToken(event: Event): String? {
        val eventName = event.name

        return when (eventName) {
            "order_created" -> "td18zb"
            "registration" -> "yp7wba"
            "first_order_created" -> "qtyv9f"
            "first_order_created_precise" -> "fzhrqa"
            else -> null
        }
    }

    private fun logGoogleAdId(googleAdId: String?) {
        Logger.log("AD") { "Google Ad Id: $googleAdId" }
    }
}
