package testing

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.Analytics
import app.analytics2.AnalyticsTracker
import app.analytics5.DryRunAnalytics
import app.auth.session.AuthRepository
import app.buildinfo.BuildConfig
import app.buildinfo.BuildConfigValue
import app.core.context.ToolbarActivity
import app.dispatch.ActionDispatcher
import app.dispatch.AppDependencies
import app.dispatch.SwitchHandler
import analytics.AppsFlyerAnalytics
import analytics2.FirebaseAnalyticsTracker
import app.galvenor.GalvenorAnalytics
import appconfig.AppConfigRepository
import ru.mibetec.client.model.shared.SmsRequestContext
import backend.BackendStandIn
import cloud.galvenor.galvenor_firebase.GalvenorFirebase
import cloud.galvenor.galvenor_huawei.GalvenorHuawei
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zenberel.delivery.client.App
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession
import common.AppContextProvider
import io.reactivex.SingleSource
import io.reactivex.internal.operators.observable.ObservableFlatMapSingle
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import java.time.Duration
import logging.LogRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import app.scheduling.AppSchedulers
import ru.mibetec.client.ui.cancel_order.CallbackAdapter
import startup.SetConsumer
import startup.StartupTask

/**
 * The app started as the manifest starts it, behind the chat SDK key (README "Starting the app"): App is created on
 * the test's context with the build values of a new process, its onCreate runs until it stops at the key (injection
 * has then filled every field but the chat SDK entry), App becomes the application of the activities and of the
 * application context, and the rest of onCreate runs here as onCreate runs it, less the chat SDK entry (the
 * context holders, Firebase, the RxJava error handler, the analytics systems, the notification channels, the launch
 * tracker, the subscriptions, the lifecycle observers and the start-up callbacks). The backend stand-in serves the
 * API and the support chat until [stop].
 */
class AppStart {
    val backend: BackendStandIn = BackendStandIn(0).start()
    val app: App
    private val crashHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        System.setProperty("delivery.api.url", backend.url())
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        clearBuildValues()
        // A new process keeps no order form sessions (each holds the form of an earlier App's component and stand-in).
        ZenreRixSession.sessions.clear()
        val base = RuntimeEnvironment.getApplication()
        app = App()
        app.attachBaseContext(base.baseContext)
        val stop = runCatching { app.onCreate() }.exceptionOrNull()
        check(stop is ArithmeticException && app.androidInjector != null) { "App's start did not stop at the chat SDK key: $stop" }
        RuntimeEnvironment.application = app
        ReflectionHelpers.getField<Any?>(base.baseContext, "mPackageInfo")?.let { ReflectionHelpers.setField(it, "mApplication", app) }
        afterInjection()
    }

    /** What App.onCreate does after injection, in its order, without the chat SDK entry that stopped it. */
    private fun afterInjection() = with(app) {
        LogRegistry.writers.add(antilog)
        val configuration = Configuration()
        configuration.setLocale(localeProvider.country.systemLocale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        // The build carries no google-services values, so Firebase gets its project's options here; a test sends no crash reports.
        getSharedPreferences("com.google.firebase.crashlytics", 0).edit().putBoolean("firebase_crashlytics_collection_enabled", false).commit()
        // Crashlytics' handler ends the process when no handler stands behind it: in a test an uncaught error is printed instead.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
            ?: FirebaseApp.initializeApp(this, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("delivery").setApiKey("local").build())
        RxJavaPlugins.setErrorHandler(SwitchHandler(3))
        App.currentApp = this
        mainHandler = Handler(Looper.getMainLooper())
        App.appContext = applicationContext
        AppContextProvider.appContext = applicationContext
        ToolbarActivity.observers.add(this)
        val onLinkClicked = ActionDispatcher(this, 0)
        Analytics.dependencies = dependencies
        Analytics.localeProvider = localeProvider
        Analytics.storage = jsonStorage!!
        Analytics.systems = buildList {
            add(DryRunAnalytics())
            add(FirebaseAnalyticsTracker(App.instance))
            add(analyticsSystem as AnalyticsTracker)
            add(deepLinkHandler)
            add(AppsFlyerAnalytics(onLinkClicked, trackingService, App.instance))
            if (remoteConfig.getAppClientConfig().getBoolean("galvenor_enabled", false)) {
                val endpoint = remoteConfig.getAppClientConfig().entries["galvenor_endpoint"] as String?
                add(GalvenorAnalytics(App.instance, AppDependencies(dependencies, 0), endpoint ?: "YOUR_GALVENOR_ENDPOINT_ID",
                    onLinkClicked, GalvenorFirebase, GalvenorHuawei))
            }
        }
        AppNotificationChannel.deleteOldChannels()
        AppNotificationChannel.createDefaultChannels()
        lifecycleTracker.application.registerActivityLifecycleCallbacks(lifecycleTracker.lifecycleTracker)
        (sessionRepository as AuthRepository).userStates.observeOn(AppSchedulers.mainThreadScheduler)
            .subscribe(CallbackAdapter(this, 1), SwitchHandler(4))
        @Suppress("UNCHECKED_CAST")
        val toClientConfig = SwitchHandler(5) as io.reactivex.functions.Function<Any, SingleSource<Any>>
        ObservableFlatMapSingle((remoteConfig as AppConfigRepository).configSource.observe(), toClientConfig, false)
            .observeOn(AppSchedulers.mainThreadScheduler).subscribe(StartupTask(this, 1))
        countryStore.subject.distinctUntilChanged().observeOn(AppSchedulers.mainThreadScheduler).subscribe(SwitchHandler(6))
        lifecycleObservers.forEach(SetConsumer(ProcessLifecycleOwner.get().lifecycle, 0))
        startupCallbacks.forEach(SetConsumer(this, 1))
    }

    /** Registers a person by the stand-in's SMS code and signs them in, through App's account repository as the login screen does. */
    fun signIn(phone: String, password: String = "secret1", name: String = "Anna") {
        val auth = app.sessionRepository
        auth.sendPhoneVerificationCode(phone, SmsRequestContext.SIGNUP).blockingAwait()
        auth.registerPerson(phone, backend.accounts.lastCode(phone), password, name).blockingGet()
        auth.loginPerson(phone, password).blockingAwait()
        idle(500)
    }

    /** Picks the stand-in's first region and loads its client config, as the region screen does on a first start. */
    fun chooseRegion() {
        app.countryStore.changeCurrentRegion(1L).blockingAwait()
        (app.remoteConfig as AppConfigRepository).configSource.update().blockingGet()
        idle(300)
    }

    /** The launcher's way in (or [launch], a splash intent the app builds): the splash, then the MainActivity it starts (on its intent), run for [ms]. */
    fun launchMain(launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!, ms: Long = 1500): MainActivity {
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val splash = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        // Not made visible: the splash screen it keeps up animates without end, so a full idle would not return.
        Robolectric.buildActivity(splash, launch).create().start().postCreate(null).resume()
        var next: Intent? = null
        idle(15000) { next = shadowOf(app).nextStartedActivity; next?.component?.className == MainActivity::class.java.name }
        val main = Robolectric.buildActivity(MainActivity::class.java, checkNotNull(next) { "The splash started nothing" }).setup().visible().get()
        idle(ms)
        return main
    }

    /**
     * Runs the main looper for [ms], or until [done] holds, allowing it three times [ms] on a loaded machine
     * (`idle()` alone would not end on an endless animation).
     */
    fun idle(ms: Long = 3000, done: (() -> Boolean)? = null) {
        val end = System.currentTimeMillis() + if (done == null) ms else ms * 3
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done?.invoke() == true) return
            Thread.sleep(10)
        }
    }

    /** Stops the stand-in and takes back what the app set for the whole process (its RxJava error handler, Crashlytics' crash handler), so later tests run as before. */
    fun stop() {
        // Compose's one UI dispatcher (static) keeps a frame it scheduled as pending, and the looper's reset after a test drops that
        // frame: no Compose screen of a later test would draw. The pending frame runs first.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        idle(500) { !ReflectionHelpers.getField<Boolean>(ui, "scheduledFrameDispatch") }
        RxJavaPlugins.setErrorHandler(null)
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        clearBuildValues()
        backend.stop()
        System.clearProperty("delivery.api.url")
        System.clearProperty("chat.api.url")
    }

    companion object {
        /** Unsets the build values, which App sets once a process (a new process's, for the next start or test). */
        fun clearBuildValues() {
            val value = BuildConfigValue::class.java.getDeclaredField("value").apply { isAccessible = true }
            BuildConfig::class.java.fields.filter { it.type == BuildConfigValue::class.java }.forEach { value.set(it.get(null), null) }
        }

        /** The view tree under [v]: each shown view's class, id and text, one a line. */
        fun tree(v: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
            if (v.visibility != View.VISIBLE) return out.toString()
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { v.id.toString() } else ""
            val text = (v as? TextView)?.text?.toString()?.let { " \"$it\"" } ?: ""
            out.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(if (id.isNotEmpty()) " #$id" else "").append(text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) tree(v.getChildAt(i), depth + 1, out)
            return out.toString()
        }

        /** Every fragment that [manager] holds, each before its own children. */
        fun allFragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

        /** Draws [a]'s window into [file] as a PNG. */
        fun screenshot(a: Activity, file: File) {
            val root = a.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.takeIf { it > 0 } ?: 1080, root.height.takeIf { it > 0 } ?: 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
