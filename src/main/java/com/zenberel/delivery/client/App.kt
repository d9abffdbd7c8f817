/*
 * Sets up the whole process in a fixed order. attachBaseContext writes static build parameters and
 * the theme palette first. onCreate then checks one XML preferences file and, once per install,
 * copies old SharedPreferences into a JSON storage file. Only after that does registerInstance run
 * Application.onCreate and Dagger injection. The injected objects then drive locale, RxJava error
 * handling, the analytics system list with its user properties, notification channels and the
 * session, config and region subscriptions. Injected fields are unusable until ensureInjected has
 * run, and the companion object exposes the instance and context to code that cannot receive them
 * directly.
 */
package com.zenberel.delivery.client

import app.analytics.Analytics
import app.analytics2.AnalyticsTracker
import common.AppContextProvider
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Xml
import android.webkit.WebView
import androidx.core.content.edit
import androidx.lifecycle.ProcessLifecycleOwner
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import app.attribution.AttributionProvider
import auth.AuthProvider
import app.auth.session.AuthRepository
import screenmodules.ScreenModule
import app.buildinfo.DeviceEnvironment
import build.BuildParameters
import app.chat2.ChatEngineRouter
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import com.talledor.base.jsonstorage.JsonFileWriter
import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.StorageFile
import com.talledor.base.ui.compose.theme.Palette
import com.google.common.collect.ImmutableSet
import com.google.firebase.FirebaseApp
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemModule
import com.zenberel.delivery.client.profile_ui.account_delete.AccountDeleteModule
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressModule
import com.zenberel.delivery.client.ui.about.AboutModule
import com.zenberel.delivery.client.ui.about.AboutSettingsModule
import com.zenberel.delivery.client.ui.auto_update.AutoUpdateModule
import com.uber.rxdogtag.RxDogTag
import binding.BindingModule
import analytics2.FirebaseAnalyticsTracker
import core.CoreModule
import region.RegionModule
import app.startup.CountryProvider
import module.AppModule
import app.analytics5.DryRunAnalytics
import app.dispatch.AppDependencies
import app.injection.AppComponent
import app.analytics.events.SegmentationCompletedAsBusinessEvent
import app.analytics.events.SegmentationCompletedAsPersonEvent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.SingleSource
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import applaunch.AppLaunchDates
import analytics.AppsFlyerAnalytics
import logging.LogRegistry
import antilog.Antilog
import app.galvenor.GalvenorAnalytics
import org.joda.time.DateTime
import org.xmlpull.v1.XmlPullParser
import ru.mibetec.model.holiday.HolidayProvider
import app.tracking.RegionRepository
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.client.ui.cancel_order.CallbackAdapter
import ru.mibetec.base.utils.LazyPresenterProvider
import ru.mibetec.map.dgis.DgisApplication
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.carrot.CarrotQuestInstance
import ru.mibetec.model.debtorders.DebtOrdersModule
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.OrderModelModule
import ru.mibetec.model.order_notification.OrderNotificationType
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.remoteconfig.RemoteConfigModule
import ru.mibetec.ui.tariff_details.details.SyveViaCompanion
import ru.mibetec.ui.tariff_details.page.SyveViaPageModule
import ru.mibetec.ui.volume_discount.DaltaTraModule
import app.scheduling.AppSchedulers
import app.scheduling.ApplicationRestarter
import app.startup.AppBootstrap
import app.storage.JsonStorageMigrator
import schedulers.SchedulerHost
import constants.ConstantTag
import app.dispatch.SwitchHandler
import app.dispatch.ActionDispatcher
import startup.SetConsumer
import app.dispatch.MessageProvider
import startup.StartupTask
import app.dispatch.CarrotQuestDependencies
import theme.ThemeConfig
import app.core.context.ForegroundObserver
import app.core.context.ToolbarActivity
import analytics.posthog.PostHogAnalytics
import app.analytics3.AnalyticsSystems
import app.analytics3.UserPropertyItem
import app.storage.Logger2
import logging.Logger

/**
 * Acts as the process Application and also supplies the WorkManager configuration, the Dagger
 * Android injector and the map SDK context, all backed by fields filled through injection or lazy
 * creation.
 */
open class App : Application(), ApplicationRestarter, ForegroundObserver, androidx.work.Configuration.Provider, DgisApplication, SchedulerHost, HasAndroidInjector {

    /**
     * Volatile and nullable because ensureInjected reads it outside the lock; a non-null value is
     * the signal that injection has completed.
     */
    @Volatile
    @JvmField
    @Inject
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    @Inject
    lateinit var firebaseConfigProvider: FirebaseConfigProviderContract

    /**
     * Supplies the system locale applied to resources in onCreate and onConfigurationChanged, and
     * the selected country reported to analytics.
     */
    @Inject
    lateinit var localeProvider: CountryProvider

    /**
     * Later cast to AppConfigRepository to observe config updates, so the bound implementation
     * must be that type; also read for the galvenor flags.
     */
    @Inject
    lateinit var remoteConfig: AppConfigProvider

    /**
     * Handed to AppsFlyerAnalytics when the analytics system list is built.
     */
    @Inject
    lateinit var trackingService: AttributionProvider

    /**
     * onCreate registers this object's lifecycleTracker as activity lifecycle callbacks on its own
     * application field.
     */
    @Inject
    lateinit var lifecycleTracker: AppLaunchDates

    /**
     * Cast to AnalyticsTracker when added to Analytics.systems; a binding of another type throws
     * ClassCastException at startup.
     */
    @Inject
    lateinit var analyticsSystem: MibetecAnalytics

    /**
     * Cast to AuthRepository in onCreate, which reads the user from it and subscribes to
     * userStates.
     */
    @Inject
    lateinit var sessionRepository: AuthProvider

    @Inject
    lateinit var chatEngineRouter: ChatEngineRouter

    /**
     * Added to LogRegistry.writers right after injection, so log output written before that point
     * does not reach it.
     */
    @Inject
    lateinit var antilog: Antilog

    @Inject
    lateinit var pushManager: HolidayProvider

    @Inject
    lateinit var appSettings: DeviceEnvironment

    @Inject
    lateinit var orderRepository: OrderListener

    @Inject
    lateinit var orderNotifications: OrderCallback

    /**
     * Nullable rather than lateinit; onCreate dereferences it with !! when handing it to
     * Analytics.storage.
     */
    @JvmField
    @Inject
    var jsonStorage: JsonStorage? = null

    /**
     * Nullable; the getter below dereferences it with !!.
     */
    @JvmField
    @Inject
    var workerFactory: androidx.work.Configuration? = null

    /**
     * Throws NullPointerException if WorkManager asks for its configuration before injection has
     * filled workerFactory.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = workerFactory!!

    /**
     * Each element is attached to the process lifecycle through SetConsumer at the very end of
     * onCreate.
     */
    @Inject
    lateinit var lifecycleObservers: ImmutableSet<Any>

    /**
     * Each element is passed to SetConsumer together with this App at the end of onCreate.
     */
    @Inject
    lateinit var startupCallbacks: ImmutableSet<Any>

    /**
     * Its subject is observed with duplicates removed and delivered on the main scheduler.
     */
    @Inject
    lateinit var countryStore: RegionRepository

    /**
     * Added as the last entry of Analytics.systems.
     */
    @Inject
    lateinit var carrotQuestManager: CarrotQuestInstance

    /**
     * Not injected: onCreate builds it before registerInstance and then adds it to the analytics
     * system list.
     */
    lateinit var deepLinkHandler: PostHogAnalytics

    /**
     * Assigned in onCreate with the no-argument Handler constructor, which binds it to the calling
     * thread's Looper, here the main thread.
     */
    lateinit var mainHandler: Handler

    /**
     * The same instance is given to Analytics.dependencies, and its owner is cast back to App
     * while the analytics list is built.
     */
    @JvmField
    val dependencies = AppDependencies(this, 1)

    /**
     * Passed into the Dagger component as one of its final constructor arguments.
     */
    @JvmField
    val taskRunnable = CarrotQuestDependencies(this)

    @JvmField
    var isInBackground: Boolean = true

    @JvmField
    val backgroundRunnable = StartupTask(this, 0)

    @JvmField
    var skipNextSync = true

    /**
     * Not created until dgisContext is first read.
     */
    @JvmField
    val startupObserver = lazy(LazyPresenterProvider(this, 23))

    /**
     * First access creates the lazy value; the cast throws ClassCastException if it is not an SDK
     * Context.
     */
    override val dgisContext: ru.alneria.sdk.Context
        get() = startupObserver.value as ru.alneria.sdk.Context

    /**
     * Builds a new component from a fixed list of module instances followed by this App,
     * taskRunnable and this App again. Every call builds a fresh graph, and ensureInjected makes
     * sure it is called at most once per process.
     */
    fun createInjector(): AppComponent {
        val taskRunnable = this.taskRunnable
        return AppComponent(
            BindingModule(11), ScreenModule(), ScreenModule(), AboutModule(13),
            ScreenModule(), ScreenModule(), AccountDeleteModule(22),
            CoreModule(11), SyveViaCompanion(), ConstantTag(4), SyveViaCompanion(), CoreModule(5),
            PaymentSystemModule(13), RegionModule(),
            RemoteConfigModule(), ConstantTag(2), DebtOrdersModule(),
            ScreenModule(), SyveViaCompanion(), DaltaTraModule(), OrderModelModule(),
            AppModule(), AboutSettingsModule(14), BindingModule(13), CoreModule(2),
            CoreModule(19), DebtOrdersModule(), BindingModule(8), ScreenModule(),
            AutoUpdateModule(29), RegionModule(),
            RemoteConfigModule(), BindingModule(7), RemoteConfigModule(),
            RegionModule(), SyveViaPageModule(), SyveViaPageModule(),
            AppModule(), ScreenModule(), ConstantTag(9), AboutModule(22),
            AppModule(), ConstantTag(10), AboutModule(10),
            PaymentSystemModule(27), AppModule(), OrderModelModule(),
            OrderNotificationType(), AboutSettingsModule(23), CoreModule(12), ConstantTag(5),
            AboutSettingsModule(10), CoreModule(9), AppModule(),
            OrderModelModule(), ConstantTag(12), BindingModule(4), ConstantTag(19), CoreModule(20),
            RegionModule(), DebtOrdersModule(), CoreModule(6),
            AccountDeleteModule(11), RegionModule(), ScreenModule(),
            AboutModule(11), RegionModule(),
            AboutModule(14),
            AccountDeleteModule(13),
            PaymentSystemModule(15), BindingModule(5),
            RearrangeAddressModule(22), DaltaTraModule(),
            SyveViaPageModule(), PaymentSystemModule(22),
            CoreModule(3), this, taskRunnable, this
        )
    }

    // Double-checked lazy injection of the application members
    fun ensureInjected() {
        // The unlocked first check lets every call after injection return without taking the
        // monitor.
        if (androidInjector == null) {
            synchronized(this) {
                // The second check under the lock makes sure only one of several racing threads
                // builds and injects the component.
                if (androidInjector == null) {
                    // inject fills every @Inject field of this App, androidInjector included.
                    createInjector().inject(this)
                    // inject is expected to fill androidInjector; if it stays null this
                    // throws IllegalStateException instead of letting callers receive null.
                    checkNotNull(androidInjector) {
                        "The AndroidInjector returned from applicationInjector() " +
                            "did not inject the DaggerApplication"
                    }
                }
            }
        }
    }

    /**
     * Runs injection on demand, so a caller asking for the injector before onCreate reaches
     * injection still gets a filled injector.
     */
    final override fun androidInjector(): AndroidInjector<Any>? {
        ensureInjected()
        return androidInjector
    }

    /**
     * Runs before onCreate, so every static below is set before any startup code or injected
     * object can read it.
     */
    public final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // All three build-type flags are cleared, so readers of BuildParameters see neither a
        // test, a staging nor a QA build.
        BuildParameters.isTestBuild = false
        BuildParameters.isStagingBuild = false
        BuildParameters.isQaBuild = false
        BuildParameters.version = 2370
        BuildParameters.versionName = "1.115.1"
        BuildParameters.language = "ru"
        BuildParameters.country = "RU"
        BuildParameters.deviceId = "robot"
        BuildParameters.userId = ""
        BuildParameters.server = "delivery.example"
        BuildParameters.landingServer = "delivery.example"
        BuildParameters.isLoggingEnabled = true
        BuildParameters.roboelectricMode = false
        BuildParameters.apiVersion = "2.146"
        BuildParameters.protocolVersion = "1.0"
        // Picks the Palette entry whose name matches case-insensitively; if no entry matches,
        // startup aborts with IllegalStateException.
        ThemeConfig.palette = Palette.values().firstOrNull { it.name.equals("PINK", ignoreCase = true) }
            ?: throw IllegalStateException("Unknown palette name: PINK")
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resets the resources to the system locale
        val configuration = Configuration()
        // Needs injection to have happened. Only the locale is set on a fresh Configuration, on
        // every configuration change.
        configuration.setLocale(localeProvider.country.systemLocale)
        // Uses the current display metrics so that only the locale changes and the screen metrics
        // stay as they were.
        val resources = resources
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Sets the companion instance before Application.onCreate and injection, so code running
     * during either can already read App.instance.
     */
    fun registerInstance() {
        instance = this
        startApplication()
    }

    /**
     * Application.onCreate is called here rather than at the top of onCreate, so the WebView
     * probe, the ads-flags check and the storage migration all run before it.
     */
    fun startApplication() {
        super.onCreate()
        ensureInjected()
    }

    /**
     * Order matters: the file checks and migration come first, then injection, then work that
     * reads injected fields, and the lifecycle observers are attached last.
     */
    final override fun onCreate() {
        try {
            // A WebView is created and destroyed at once; any Throwable is only logged under the
            // LOCALE tag, and startup carries on.
            WebView(this).destroy()
        } catch (ex: Throwable) {
            Logger.logError(null, "LOCALE", MessageProvider(1))
        }

        // Deletes the ads flags file when it cannot be read as XML
        val prefsXmlFile = File(File(File(filesDir.parentFile, "shared_prefs"), "google_ads_flags.xml").path)
        // The parser walks every event up to END_DOCUMENT. Any exception while opening or parsing
        // deletes the file, while a missing file is left alone.
        if (prefsXmlFile.exists()) {
            try {
                FileInputStream(prefsXmlFile).use { stream ->
                    val pullParser = Xml.newPullParser()
                    // Namespace processing is turned off, so prefixed names are read as plain
                    // names.
                    pullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                    // A null encoding lets the parser detect the input encoding itself.
                    pullParser.setInput(stream, null)
                    var eventType = pullParser.eventType
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        eventType = pullParser.next()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // The return value of delete is ignored, so a file that cannot be removed is
                // checked again on the next launch.
                prefsXmlFile.delete()
            }
        }

        /*
         * Start session storage migration
         */
        val doSessionMigration = if (!getSharedPreferences("storage_migrator", MODE_PRIVATE)
                .getBoolean("migration_complete", false)
        ) {
            // takeIf turns a missing shared_prefs directory into null.
            val sharedPrefsPath = File(filesDir.parent, "shared_prefs").takeIf { it.exists() }
            // Becomes null when the directory is missing or cannot be listed, and true if any file
            // name starts with the package name or with session_.
            val hasOldStorage = sharedPrefsPath?.listFiles()?.any {
                it.name.startsWith("com.zenberel.delivery.client") || it.name.startsWith("session_")
            }

            // When nothing old is found (false or null), the flag is written at once so later
            // launches skip the scan. When old files exist, the flag is written only after the
            // migrated data has been flushed.
            if (hasOldStorage != true) {
                getSharedPreferences("storage_migrator", MODE_PRIVATE)
                    .edit { putBoolean("migration_complete", true) }
            }

            // Example: no shared_prefs directory gives null here, which becomes false and means no
            // migration.
            hasOldStorage ?: false
        } else {
            false
        }

        // Runs only while migration_complete is false and old files exist. If the process dies
        // before the final flush, the flag stays false and the whole copy runs again on the next
        // launch.
        if (doSessionMigration) {
            // Copies the old shared preferences into the JSON storage
            val rootStorage = AppBootstrap.loadJsonStorage(
                JsonFileWriter(StorageFile(File(filesDir, "storage.json")))
            )
            // Each map pair lists the old preference key on the left and the key used in the JSON
            // section on the right; for example, last_config_updated_version is paired with
            // lastFirebaseConfigUpdateAppVersion in appconfig_model.
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "firebase_config"), rootStorage.getSection("appconfig_model"),
                mapOf("last_config_updated_version" to "lastFirebaseConfigUpdateAppVersion")
            )
            // moveKeys takes a plain list of keys, with no renamed pair given, unlike moveEntries.
            JsonStorageMigrator.moveKeys(
                JsonStorageMigrator.openPreferences(this, "tipPopup"), rootStorage.getSection("tips_ui"),
                listOf("activeTabPopupShowed", "completedTabPopupShowed", "detailsPopupShowed")
            )
            // The device id goes into the root storage itself rather than into a named section.
            JsonStorageMigrator.moveValue(JsonStorageMigrator.openPreferences(this, "DEVICE_ID"), rootStorage, "deviceId", null)
            // The analytics preferences are opened twice: listed flags go into fired_events here,
            // and renamed properties go into recorded_properties below.
            JsonStorageMigrator.moveKeys(
                JsonStorageMigrator.openPreferences(this, "analytics"), rootStorage.getSection("analytics_model").getSection("fired_events"),
                listOf(
                    "onboard_screen1_displayed", "onboard_screen2_displayed",
                    "onboard_screen3_displayed", "permissions_location_enabled", "client_first_visit",
                    "suggested_country_code", "first_order_created", "first_order_created_precise"
                )
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "analytics"),
                rootStorage.getSection("analytics_model").getSection("recorded_properties"),
                mapOf(
                    "property_id" to "id",
                    "property_country" to "country",
                    "property_settings_whiteLabel" to "settings_whiteLabel",
                    "property_delivery_purpose" to "delivery_purpose",
                    "property_store" to "store",
                    "property_app_type" to "app_type",
                    "property_region_id" to "region_id",
                    "property_insurance_presets_exp" to "insurance_presets_exp",
                    "property_utm_source" to "utm_source",
                    "property_utm_campaign" to "utm_campaign",
                    "property_first_visit_utm_source" to "first_visit_utm_source",
                    "property_first_visit_utm_campaign" to "first_visit_utm_campaign"
                )
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "country"), rootStorage.getSection("country_model"),
                mapOf(
                    "current_country" to "selectedCountry",
                    "country_selection_confirmed" to "isCountrySelectionConfirmed"
                )
            )
            // The preferences file named after the package holds a session and matches the first
            // prefix checked in the scan above.
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "com.zenberel.delivery.client"), rootStorage.getSection("session_model"),
                mapOf("MIBETEC_SESSION_KEY" to "session")
            )
            // One session section per Country entry, named session_ plus the country code; this
            // matches the session_ prefix the scan looks for.
            for (country in Country.entries) {
                JsonStorageMigrator.moveEntries(
                    JsonStorageMigrator.openPreferences(this, "session_" + country.countryCode),
                    rootStorage.getSection("session_" + country.countryCode),
                    mapOf("MIBETEC_SESSION_KEY" to "session")
                )
            }
            // The push token section receives the last submit time and the last token under
            // unchanged key names.
            JsonStorageMigrator.moveKeys(
                JsonStorageMigrator.openPreferences(this, "pushToken"), rootStorage.getSection("push_token"),
                listOf("lastTokenSubmit", "lastToken")
            )
            // Impression counts are kept separately for each phase, and each phase name is
            // appended to the new key.
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "migration_popup"), rootStorage.getSection("migration_popup_model"),
                mapOf(
                    "phase" to "previouslyDisplayedPhase",
                    "time" to "previousDisplayTime",
                    "impressions_count_HIDDEN" to "impressionsCountHIDDEN",
                    "impressions_count_ANNOUNCED" to "impressionsCountANNOUNCED",
                    "impressions_count_AVAILABLE" to "impressionsCountAVAILABLE",
                    "impressions_count_REQUIRED" to "impressionsCountREQUIRED"
                )
            )
            JsonStorageMigrator.moveValue(
                JsonStorageMigrator.openPreferences(this, "white_label"), rootStorage.getSection("white_label_model"),
                "alvoVikShownDate", null
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "attribution"), rootStorage.getSection("attribution_model"),
                mapOf("attribution_requested" to "isAttributionRequested")
            )
            // This shares the analytics_model section with the fired events and recorded
            // properties above.
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "mibetec_analytics"), rootStorage.getSection("analytics_model"),
                mapOf("sessionUuid" to "analyticsSessionUUID")
            )
            val launchPrefs = JsonStorageMigrator.openPreferences(this, "app_launch")
            val launchSection = rootStorage.getSection("start_tracker_platform")
            // A stored first_launch_date is kept as it is and only defaulted when missing.
            var firstLaunchDate = launchPrefs.getJson("first_launch_date")
            val appLaunched = launchPrefs.getBoolean("app_launched")
            // Example: with no stored date and app_launched true, a launch on day D writes D minus
            // one day, formatted by Logger2. With app_launched false or missing, no
            // firstLaunchDate is written.
            if (firstLaunchDate == null) {
                // An already launched app without a stored date is dated one day back
                firstLaunchDate = if (appLaunched == true) {
                    Logger2.formatDateTime(DateTime.now().minusDays(1))
                } else {
                    null
                }
            }
            if (firstLaunchDate != null) {
                launchSection.putString("firstLaunchDate", firstLaunchDate)
            }
            // Fetches the same start_tracker_platform section again to add the previous launch
            // date next to firstLaunchDate.
            JsonStorageMigrator.moveEntries(
                launchPrefs, rootStorage.getSection("start_tracker_platform"),
                mapOf("previous_launch_date" to "previousLaunchDate")
            )
            JsonStorageMigrator.moveValue(
                JsonStorageMigrator.openPreferences(this, "regions_provider"), rootStorage.getSection("region_model"),
                "isRegionSelected", null
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "registration"), rootStorage.getSection("auth_ui"),
                mapOf("phone" to "savedPhone", "name" to "savedName")
            )
            JsonStorageMigrator.moveValue(
                JsonStorageMigrator.openPreferences(this, "daltaTraFormDisplay"), rootStorage.getSection("volume_discount_ui"),
                "shouldShowDaltaTraOnForm", null
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "app_review"), rootStorage.getSection("app_review_model"),
                mapOf("previous_display" to "previousDisplayDate")
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "autoupdate"), rootStorage.getSection("app_update_model"),
                mapOf(
                    "version_name" to "savedVersion",
                    "last_prompt" to "lastPromptDate",
                    "version_code" to "lastPromptVersionCode"
                )
            )
            // Both the order defaults and the surge dismiss count below go into the
            // compose_order_model section.
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "order_default_state"), rootStorage.getSection("compose_order_model"),
                mapOf(
                    "key_preferred_order_form_type" to "preferedOrderFormType",
                    "preferred_payment_type" to "preferedPaymentType"
                )
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "surge_pricing"), rootStorage.getSection("compose_order_model"),
                mapOf("KEY_DISMISSED_COUNT" to "surgePopupDismissCount")
            )
            // Each promotion program keeps its own visited flag, last display date and display
            // count, with the program name moved to the end of the new key.
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "promotion"), rootStorage.getSection("promo_model"),
                mapOf(
                    "REFERRAL_PROGRAM_relative_section_visited" to "relativeSectionVisitedREFERRAL_PROGRAM",
                    "SUBSCRIPTION_PLAN_relative_section_visited" to "relativeSectionVisitedSUBSCRIPTION_PLAN",
                    "REFERRAL_PROGRAM_previous_display" to "previousDisplayDateREFERRAL_PROGRAM",
                    "SUBSCRIPTION_PLAN_previous_display" to "previousDisplayDateSUBSCRIPTION_PLAN",
                    "REFERRAL_PROGRAM_display_count" to "displayCountREFERRAL_PROGRAM",
                    "SUBSCRIPTION_PLAN_display_count" to "displayCountSUBSCRIPTION_PLAN"
                )
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "payment_type_provider"), rootStorage.getSection("payment_model"),
                mapOf("card_id" to "lastUsedCardId", "payment_type" to "lastUsedPaymentType")
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "location_permission_provider"),
                rootStorage.getSection("location_permission_model"),
                mapOf(
                    "create_order_recycler_fragment_permission_previously_denied" to "permissionDeniedFromOrderForm",
                    "choose_on_map_fragment_permission_previously_denied" to "permissionDeniedFromChooseAddress",
                    "fused_address_picker_permission_previously_denied" to "permissionDeniedFromFusedAddressPicker",
                    "previous_check_result" to "savedPermissionCheckResult"
                )
            )
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, "permission_provider"),
                rootStorage.getSection("notification_permission_model"),
                mapOf(
                    "main_activity" to "notificationPermissionDeniedFromMainActivity",
                    "detailed_order_activity" to "detailOrderNotificationPermissionDenyDate",
                    "previous_check_result" to "savedNotificationPermissionCheckResult"
                )
            )
            // packageName plus _preferences is the name of the app's default SharedPreferences
            // file.
            JsonStorageMigrator.moveEntries(
                JsonStorageMigrator.openPreferences(this, packageName + "_preferences"), rootStorage.getSection("onboarding_ui"),
                mapOf("setOnboardingShown" to "onboardingShown")
            )
            // The JSON data is written before the completion flag is set, so a failed flush leaves
            // the migration pending rather than marked as done.
            rootStorage.flush()
            getSharedPreferences("storage_migrator", MODE_PRIVATE)
                .edit { putBoolean("migration_complete", true) }
        }

        // Built before injection, so it gets its own AppDependencies instance instead of reading
        // injected fields.
        deepLinkHandler = PostHogAnalytics(this, AppDependencies(this, 1))
        // Every line after this one may read injected fields.
        registerInstance()
        LogRegistry.writers.add(antilog)

        // Applies the same locale-only configuration as onConfigurationChanged, now that
        // localeProvider has been injected.
        val configuration = Configuration()
        configuration.setLocale(localeProvider.country.systemLocale)
        val resources = resources
        resources.updateConfiguration(configuration, resources.displayMetrics)

        FirebaseApp.initializeApp(this)

        // Errors that cannot be delivered, and errors from subscriptions without an error
        // consumer, such as the config stream below, reach this handler.
        RxJavaPlugins.setErrorHandler(SwitchHandler(3))

        // RxDogTag adds the subscribe call site to errors that reach RxJava's default handling,
        // which makes stack traces point at the subscribing code.
        RxDogTag.install()

        // From here on, currentApp is non-null for the rest of the process.
        currentApp = this

        // Инициализировать обработчик событий в основном потоке
        mainHandler = Handler()

        // Both the companion field and AppContextProvider hold the application context, not this
        // App, so neither keeps an activity alive.
        appContext = applicationContext
        AppContextProvider.appContext = applicationContext

        // Registers this App in ToolbarActivity's static observer list as a ForegroundObserver.
        ToolbarActivity.observers.add(this)

        // Analytics setup
        val carrotQuestInstance = carrotQuestManager
        // The same dispatcher is shared by AppsFlyerAnalytics and GalvenorAnalytics.
        val onLinkClicked = ActionDispatcher(this, 0)
        val services = arrayOf(GalvenorFirebase, GalvenorHuawei)
        // Dependencies, locale, storage and systems must all be set before the trackUserProperty
        // and trackEvent calls below.
        Analytics.dependencies = dependencies
        Analytics.localeProvider = localeProvider
        // jsonStorage is a nullable field; it is set by injection, which registerInstance() ran.
        Analytics.storage = (dependencies.owner as App).jsonStorage!!
        // Systems are added in this order: DryRunAnalytics, Firebase, the injected analytics
        // system, deepLinkHandler, AppsFlyer, Galvenor when enabled, and the CarrotQuest instance
        // last.
        Analytics.systems = buildList {
            add(DryRunAnalytics())
            add(FirebaseAnalyticsTracker(instance))
            val owner = dependencies.owner as App
            add(owner.analyticsSystem as AnalyticsTracker)
            add(owner.deepLinkHandler)
            owner.remoteConfig.getAppClientConfig()
            add(AppsFlyerAnalytics(onLinkClicked, owner.trackingService, instance))
            // Galvenor is added only when remote config has galvenor_enabled set to true; a missing
            // key counts as false.
            if (owner.remoteConfig.getAppClientConfig().getBoolean("galvenor_enabled", false)) {
                val app = instance
                val componentSupplier = AppDependencies(dependencies, 0)
                // A non-string value under galvenor_endpoint throws ClassCastException, while a
                // missing key or null value falls back to the literal default.
                val endpoint = owner.remoteConfig.getAppClientConfig()
                    .entries["galvenor_endpoint"] as String?
                add(
                    GalvenorAnalytics(
                        app, componentSupplier, endpoint ?: "YOUR_GALVENOR_ENDPOINT_ID", onLinkClicked, *services
                    )
                )
                Logger.debug("Galvenor") { "Galvenor analytics enabled" }
            } else {
                Logger.debug("Galvenor") { "Galvenor analytics disabled" }
            }
            add(carrotQuestInstance)
        }

        // On API 30 and above, the first non-null of the originating, initiating and installing
        // package names is used. Older versions use the older getInstallerPackageName.
        val originatingPackage: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val info = packageManager.getInstallSourceInfo(packageName)
                // Each of these can be null, therefore we have to handle this situation.
                info.originatingPackageName ?: info.initiatingPackageName ?: info.installingPackageName
            } catch (exception: PackageManager.NameNotFoundException) {
                // A package-name lookup failure gives null, which is later reported as Unknown.
                null
            }
        } else {
            packageManager.getInstallerPackageName(packageName)
        }

        // Both null and an empty string become Unknown.
        val extractedOriginatingPackage = originatingPackage.takeUnless { TextUtils.isEmpty(it) } ?: "Unknown"
        // Example: com.android.vending becomes Google Play, while a package not listed here is
        // reported under its raw name.
        val installationSource = when (extractedOriginatingPackage) {
            "com.huawei.appmarket" -> "Huawei AppGallery"
            "com.android.vending" -> "Google Play"
            else -> extractedOriginatingPackage
        }

        // Only the store and country properties name these target systems; the other properties
        // pass null targets.
        val propertyTargets = AnalyticsSystems.ANALYTICS_SYSTEMS
        Analytics.trackUserProperty(
            UserPropertyItem(8, "store", installationSource, propertyTargets)
        )

        val appType = if (BuildParameters.isGlobalApp()) "global" else "legacy"
        Analytics.trackUserProperty(
            UserPropertyItem(12, "app_type", appType, null)
        )

        // Reports the version code written in attachBaseContext, as a string.
        Analytics.trackUserProperty(
            UserPropertyItem(12, "version_code", BuildParameters.version.toString(), null)
        )

        // Nothing is reported when no country is selected, and a country with a null name reports
        // null.
        localeProvider.selectedCountry?.let { country ->
            Analytics.trackUserProperty(
                UserPropertyItem(8, "country", country.name?.lowercase(), propertyTargets)
            )
        }

        // sessionRepository must be an AuthRepository or this cast throws ClassCastException.
        val authProvider = sessionRepository as AuthRepository

        // getUser() is called again after this check; the !! below assumes the user is still
        // present between the calls. The white-label property is enabled only when the user has a
        // sender name for recipients.
        if (authProvider.getUser() != null) {
            val senderName = authProvider.getUser()!!.senderNameForRecipients
            // Reports a boolean that is true only when the user has a sender name for recipients.
            Analytics.trackUserProperty(UserPropertyItem(senderName != null))
            val userType = authProvider.getUser()!!.userType

            // A user type with no analytics value sends no property and no segmentation event.
            if (userType?.analyticsValue != null) {
                val analyticsValue = userType.analyticsValue
                Analytics.trackUserProperty(UserPropertyItem(analyticsValue!!))

                // Only PERSON and BUSINESS fire a segmentation event; any other type sends only
                // the property.
                when (userType) {
                    UserType.PERSON -> {
                        Analytics.trackEvent(SegmentationCompletedAsPersonEvent.INSTANCE)
                    }

                    UserType.BUSINESS -> {
                        Analytics.trackEvent(SegmentationCompletedAsBusinessEvent.INSTANCE)
                    }

                    else -> {
                    }
                }
            }
        }

        // Old channels are deleted before the default ones are created.
        AppNotificationChannel.deleteOldChannels()
        AppNotificationChannel.createDefaultChannels()

        // Set LifecycleTracker
        val launchTracker = lifecycleTracker
        // Activities started before this line are not seen by the launch tracker.
        launchTracker.application.registerActivityLifecycleCallbacks(launchTracker.lifecycleTracker)

        // Session changes are delivered on the main scheduler, and their errors go to
        // SwitchHandler(4).
        authProvider.userStates
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe(CallbackAdapter(this, 1), SwitchHandler(4))

        // Each config update is mapped through SwitchHandler(5) and delivered on the main scheduler.
        // No error consumer is passed, so an error reaches the RxJava global handler installed
        // above.
        @Suppress("UNCHECKED_CAST")
        val toClientConfig = SwitchHandler(5) as io.reactivex.functions.Function<Any, SingleSource<Any>>
        // With delayErrors false, an error from any inner single ends the whole config stream at
        // once.
        ObservableFlatMapSingle(
            (remoteConfig as AppConfigRepository).configSource.observe(),
            toClientConfig,
            false
        ).observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe(StartupTask(this, 1))

        // distinctUntilChanged drops consecutive equal values; for example, a region sequence A,
        // A, B reaches SwitchHandler(6) as A, B.
        countryStore.subject
            .distinctUntilChanged()
            .observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe(SwitchHandler(6))

        // App Config lifecycle observers registration
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle
        // Observers are attached only after analytics and the subscriptions are ready, and
        // lifecycle events already passed are replayed to each new observer by the lifecycle.
        lifecycleObservers.forEach(SetConsumer(processLifecycle, 0))
        startupCallbacks.forEach(SetConsumer(this, 1))
    }

    companion object {
        /**
         * Set in registerInstance; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Set in onCreate after injection; context below throws if read before then.
         */
        lateinit var appContext: Context

        /** The application context under the name the base utils read it by. */
        val context: Context get() = appContext

        /**
         * Null until onCreate reaches the point after the Rx setup.
         */
        @JvmField
        var currentApp: App? = null
    }
}
