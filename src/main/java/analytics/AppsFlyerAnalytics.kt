/*
 * Sends user ids and analytics events to the AppsFlyer SDK, and turns its conversion and app-open
 * data into an Attribution record. The init block sets up the shared SDK instance when the tracker
 * is built. It registers the deep-link dispatcher and the ConversionListener, enables debug
 * logging on test builds, and then starts the SDK. The listener hands each data map to
 * onAttributionReceived through a key-lookup lambda. That method builds the Attribution and
 * schedules its delivery to the attribution service on a fixed thread pool. trackEvent adds an
 * order_id parameter only for the two order-created events.
 */
package analytics

import android.content.Intent
import app.analytics.events.FirstOrderCreatedPreciseEvent
import app.analytics.events.OrderCreated
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import app.attribution.AttributionProvider
import app.attribution.AttributionService
import app.buildinfo.BuildConfig
import android.content.Context
import app.dispatch.ActionDispatcher
import app.scheduling.AppSchedulers
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.ui.registration.presentation.CallbackDispatcher
import org.joda.time.DateTime
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource
import sdklog.DispatchTask
import java.util.Locale

class AppsFlyerAnalytics(
    deepLinkCallback: ActionDispatcher,
    val attributionProviderContract: AttributionProvider,
    val context: App
) : AnalyticsTracker() {

    /**
     * Runs on every construction and always acts on the singleton returned by
     * AppsFlyerLib.getInstance().
     */
    init {
        val callback = ConversionListener(this)
        AppsFlyerLib.getInstance().subscribeForDeepLink(CallbackDispatcher(deepLinkCallback, 11))
        AppsFlyerLib.getInstance().setDebugLog(BuildConfig.isTestBuild())
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", callback, context)
        AppsFlyerLib.getInstance().start(context)
    }

    companion object {
        /**
         * The info lookup lets maps with Any or String values share this code. The partner is
         * "organic" when af_status equals "organic" in any case, such as "Organic". Otherwise it
         * is the first non-null value of af_prt, agency and media_source. If all three are null,
         * the method returns and records nothing.
         */
        fun onAttributionReceived(self: AppsFlyerAnalytics, info: (String) -> Any?) {
            val attributionSource = AttributionSource.APPS_FLYER
            val attributionPartner = if ((info("af_status") as String?)?.lowercase(Locale.ROOT) == "organic") {
                "organic"
            } else {
                info("af_prt") as String? ?: info("agency") as String? ?: info("media_source") as String? ?: return
            }
            // A campaign of "none" in any case, such as "NONE", is stored as null.
            var attributionCampaign = info("campaign") as String?
            if (attributionCampaign != null && "none".equals(attributionCampaign, ignoreCase = true)) {
                attributionCampaign = null
            }
            // The timestamp is the time the data arrives, not a value taken from the data.
            val attributionDateTime = DateTime.now()
            val attribution = Attribution(
                attributionSource,
                attributionPartner,
                attributionCampaign,
                attributionDateTime
            )
            // The provider must be an AttributionService, or this cast throws.
            val service = self.attributionProviderContract as AttributionService
            // Delivery runs on the fixed thread pool, not on the thread of the SDK callback.
            AppSchedulers.fixedThreadPoolScheduler.scheduleDirect(DispatchTask(2, service, attribution))
        }
    }

    /**
     * A null id is passed on as null.
     */
    override fun onUserId(userId: Long?) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId?.toString())
    }

    /**
     * Holds one appsflyer_device_id entry when the SDK returns a UID, and is empty otherwise.
     */
    override fun getDefaultParams(): Map<String, Any> {
        with(context) {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(this)?.let { mapOf("appsflyer_device_id" to it) }
                ?: emptyMap()
        }
    }

    override fun trackUserProperty(property: UserProperty2) {
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Every other event is logged under its name with no parameters.
        val params = when (event) {
            is OrderCreated -> mapOf("order_id" to event.orderId)
            is FirstOrderCreatedPreciseEvent -> mapOf("order_id" to event.orderId)
            else -> emptyMap<String, Any>()
        }
        AppsFlyerLib.getInstance().logEvent(context, event.name, params)
    }

    override val systemType: AnalyticsSystemType
        get() = AnalyticsSystemType.APPS_FLYER

    /**
     * Passes the intent to the SDK, which reports deep links to the dispatcher registered in init.
     */
    override fun handleIntent(intent: Intent, context: Context) {
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, context)
    }

    /**
     * Passes AppsFlyer conversion data on as attribution.
     */
    private class ConversionListener(val self: AppsFlyerAnalytics) : AppsFlyerConversionListener {
        override fun onAttributionFailure(error: String?) {
        }

        override fun onConversionDataFail(error: String?) {
        }

        /**
         * A null map is ignored, so no attribution is recorded.
         */
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            data?.let { values -> onAttributionReceived(self) { key -> values[key] } }
        }

        /**
         * App-open data goes through the same attribution path as conversion data.
         */
        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            data?.let { values -> onAttributionReceived(self) { key -> values[key] } }
        }
    }
}
