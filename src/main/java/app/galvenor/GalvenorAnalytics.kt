/*
 * Forwards app analytics events to the Galvenor mobile SDK as named operations, after setting up
 * and starting the SDK in the constructor. The constructor fills the SDK configuration with
 * package and version data, starts push services and the SDK, registers the in-app callback, asks
 * for the device uuid and hooks activity lifecycle callbacks. trackEvent sends most events at once
 * but holds launch and auth events in pendingEvents while no user id is known. onUserId flushes
 * that queue once a non-null id arrives. sendEvent maps each event type to an operation name and
 * body, and the auth bodies carry the current user's id.
 */
package app.galvenor

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import app.analytics.events.AppLaunchedEvent
import app.analytics.events.LoginEvent
import app.analytics.events.LoginSilentEvent
import app.analytics.events.OrderFormOpened
import app.analytics.events.RegistrationEvent
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.UserProperty2
import app.auth.session.AuthRepository
import app.dispatch.AppDependencies
import app.dispatch.ActionDispatcher
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.SharedPreferencesManager
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import cloud.galvenor.mobile_sdk.logger.Level
import cloud.galvenor.mobile_sdk.models.operation.CustomerInfo
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.OperationBody
import com.zenberel.delivery.client.App
import ru.mibetec.model.analytics.base.AnalyticsSystemType

class GalvenorAnalytics(
    application: App,
    private val provider: AppDependencies,
    endpoint: String,
    onLinkClicked: ActionDispatcher,
    vararg services: cloud.galvenor.mobile_sdk.pushes.PushService
) : AnalyticsTracker() {
    /**
     * Keeps the App argument typed as Application, which is what the SDK calls and lifecycle
     * registration below receive.
     */
    private val application: Application = application
    private val activityCallbacks = AboutLogger().apply { isEnabled = true }
    private val inAppCallback = InAppCallback(onLinkClicked)
    /**
     * Kotlin's setOf and plus keep insertion order, so queued events are flushed in the order they
     * were tracked, and an equal event is stored once.
     */
    private var pendingEvents = setOf<AnalyticsEvent>()
    private var userId: String? = null

    /**
     * Set asynchronously by the requestDeviceUuid callback; while it is null, getDefaultParams
     * returns an empty map.
     */
    private var deviceUuid: String? = null

    override val systemType = AnalyticsSystemType.GALVENOR

    init {
        val galvenorConfigBuilder = GalvenorConfiguration.Builder(application, endpoint).apply { shouldCreateCustomer = true }

        @Suppress("DEPRECATION")
        try {
            // API 33 and above need the PackageInfoFlags overload; older releases use the int-flag
            // overload, which is deprecated, hence the suppression above.
            val appInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.packageManager.getPackageInfo(application.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                application.packageManager.getPackageInfo(application.packageName, 0)
            }
            galvenorConfigBuilder.packageName = appInfo.packageName.trim()
            // versionName can be null, so a fixed fallback label is used instead.
            galvenorConfigBuilder.versionName = appInfo.versionName?.trim() ?: "Unknown version"
            galvenorConfigBuilder.versionCode = appInfo.longVersionCode.toString().trim()
            // Shared preferences of the SDK are set up once, from the application context
            if (SharedPreferencesManager.preferences == null) {
                (application.applicationContext as? Application)?.let {
                    SharedPreferencesManager.preferences = it.getSharedPreferences("preferences", 0)
                }
            }
            // Runs only when the package lookup succeeded, because it sits inside the try.
            SharedPreferencesManager.saveHostAppName(galvenorConfigBuilder.packageName)
        } catch (e: Exception) {
            // Any failure is logged only; the SDK is still configured and started with whatever
            // fields the builder already holds.
            GalvenorLogger.w(galvenorConfigBuilder, "Getting app info failed. Identified as an unknown application")
        }

        val galvenorConfig = GalvenorConfiguration(galvenorConfigBuilder)

        val galvenor = Galvenor
        GalvenorLogger.level = Level.VERBOSE
        // Push services are set up before init, and the same list is passed to both calls.
        Galvenor.initPushServices(this.application, services.toList())
        galvenor.init(this.application, galvenorConfig, services.toList())

        GalvenorLogger.d(galvenor, "InApp callback registered: ${InAppCallback::class.simpleName}")

        galvenor.registerInAppCallback(inAppCallback)

        galvenor.requestDeviceUuid { uuid -> deviceUuid = uuid }
        this.application.registerActivityLifecycleCallbacks(activityCallbacks)
        pendingEvents = emptySet()
    }

    /**
     * A null id clears userId, so later launch and auth events queue again. A non-null id sends
     * every queued event through sendEvent and then empties the queue.
     */
    override fun onUserId(userId: Long?) {
        this.userId = userId?.toString()
        userId?.also {
            pendingEvents.forEach(::sendEvent)
            pendingEvents = setOf()
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Auth-related events are held back until the user id is known
        val isEarlyForUserAuth = event is AppLaunchedEvent || event is LoginEvent ||
                               event is LoginSilentEvent || event is RegistrationEvent

        // For example, a LoginEvent with userId null is queued, while an OrderFormOpened is sent
        // at once whatever the user id.
        if (!isEarlyForUserAuth || userId != null) {
            sendEvent(event)
        } else {
            if (event !in pendingEvents) {
                pendingEvents = pendingEvents + event
            }
        }
    }

    override fun trackUserProperty(property: UserProperty2) {}

    fun sendEvent(event: AnalyticsEvent) {
        // Events with no mapping give null, so nothing is sent for them.
        val galvenorEvent = when (event) {
            is AppLaunchedEvent -> GalvenorOperation("ClientOpenedApp", buildUserInfo())

            is LoginEvent, is LoginSilentEvent, is RegistrationEvent -> {
                GalvenorOperation("ClientAuth", buildUserInfo())
            }

            is OrderFormOpened -> GalvenorOperation("ClientOpenedOrderPage", OperationBody())

            else -> null
        }

        galvenorEvent?.apply {
            Galvenor.executeAsyncOperation(
                application,
                name,
                body,
                StaticWarning(galvenorEvent, 0),
                StaticWarning(galvenorEvent, 1)
            )
        }
    }

    private fun buildUserInfo(): OperationBody {
        // Reaches the user through casts of provider.owner, its owner and the session repository;
        // a cast that doesn't match throws ClassCastException.
        val user = ((provider.owner as AppDependencies).owner).let {
            ((it as App).sessionRepository as AuthRepository).getUser()
        }

        // With no user, ids stays null and the customer has no ids; user id 42 gives Ids("userID"
        // to "42").
        val ids = user?.let { it.userId.toString() }?.let { Ids("userID" to it) }
        val customerInfo = CustomerInfo(ids = ids)

        return OperationBody(customer = customerInfo)
    }

    override fun getDefaultParams(): Map<String, String> = deviceUuid?.let { mapOf(
        "galvenor_device_uuid" to it
    )}.orEmpty()
}
