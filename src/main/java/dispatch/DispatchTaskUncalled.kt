// DispatchTask's kinds and constructors that no caller in this app builds: library internals (AppsFlyer, Crashlytics,
// Retrofit, WorkManager, car-app, emoji2, PostHog replay) and the chat SDK's other-version tasks R8 merged into it;
// moved here unchanged from DispatchTask.kt; out of the build (README)
package dispatch

import analytics.PostHogClientImpl
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ValueCallback
import android.widget.ImageView
import androidx.car.app.IOnDoneCallback
import androidx.car.app.serialization.BundlerException
import androidx.emoji2.text.q_2
import androidx.fragment.app.D0_2
import androidx.fragment.app.n_2
import androidx.fragment.app.r0_2
import androidx.fragment.app.y0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.v_2
import androidx.work.impl.y_2
import androidx.work.w_2
import app.storage.Logger2
import app.telemetry.LogcatCollector
import app.telemetry.LogcatParser
import app.telemetry.SessionReplayState
import app.util.AppUtils
import blocks.ServiceBlock
import carrot.AppStateHolder
import com.appsflyer.internal.AFa1ySDK
import com.appsflyer.internal.AFd1ySDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFj1sSDK
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.o_2
import com.posthog.internal.replay.RRPluginEvent
import com.posthog.internal.replay.capture
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragment
import crash.EventMetadata
import emoji.EmojiLoader
import extras.RuntimeExtras
import helpers.ViewHelpers
import helpers.WorkSpecHelpers
import imaging.AvatarTransformation
import io.jaldafen.android.core.init.cqb
import io.jaldafen.android.models.Operation
import io.jaldafen.android.models.UserProperty
import io.jaldafen.android.presentation.mvp.web_view.CarrotWebView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.ResultCallback
import loading.LoadCallback
import replay.SessionReplayIntegration
import retrofit2.J_2
import ru.mibetec.base.utils.PicassoFactory
import tasks.ConfigEntry
import tasks.TaskRunnable
import work.ExperimentsProvider

/**
 * Runs one of many unrelated actions, chosen by the kind fixed when it is built, on three untyped
 * arguments whose meaning depends on that kind. One constructor always makes kind 15 from the
 * crashlytics argument and a throwable, and the other lets the caller set the kind and all three
 * arguments. run() casts each argument to the type its branch expects, so an argument of the wrong
 * type throws ClassCastException when the task runs, not when it is built. Any kind without a
 * branch of its own, such as 2 or a negative number, falls through to the last branch, which
 * expects an Operation and two strings.
 */
internal abstract class DispatchTaskUncalled : Runnable {

    /**
     * Set once in a constructor and read only by run(); arg1 to arg3 mean whatever the branch for
     * this kind casts them to.
     */
    private val kind: Int
    private val arg1: Any?
    private val arg2: Any?
    private val arg3: Any?

    constructor(crashlytics: o_2, throwable: Throwable) {
        // Always kind 15: arg1 is the crashlytics argument, arg2 the throwable to record, and arg3
        // an empty map.
        this.kind = 15
        this.arg1 = crashlytics
        this.arg2 = throwable
        this.arg3 = Collections.EMPTY_MAP
    }

    /**
     * The caller picks the kind; text goes into arg2, which most branches cast to String, though
     * some cast it to View, LoadCallback or other types.
     */
    constructor(arg1: Any?, text: String?, kind: Int, arg3: Any?) {
        this.kind = kind
        this.arg1 = arg1
        this.arg3 = arg3
        this.arg2 = text
    }

    /**
     * Each branch casts its arguments on every run, so the same task can be run again with the
     * same arguments.
     */
    override fun run() {
        when (kind) {
            0 -> CarrotWebView.n(arg1 as CarrotWebView, arg2 as String, arg3 as ValueCallback<String>)
            1 -> (arg1 as BiConsumer<String, ConfigEntry>).accept(arg2 as String, arg3 as ConfigEntry)
            3 -> {
                val lifecycleOwner = arg1 as v_2?
                val callable = arg3 as androidx.car.app.utils.a
                val description = arg2 as String
                try {
                    // Kind 3: the callable runs only when a lifecycle owner is given and is at
                    // least CREATED; otherwise a warning is logged and the call is dropped.
                    if (lifecycleOwner != null && lifecycleOwner.b().isAtLeast(Lifecycle.State.CREATED)) {
                        callable.a()
                    } else {
                        Log.w("CarApp.Dispatch", "Lifecycle is not at least created when dispatching " + callable)
                    }
                } catch (e10: BundlerException) {
                    // Only a BundlerException is caught and logged with the description; any other
                    // exception from the callable propagates out of run().
                    Log.e("CarApp.Dispatch", "Serialization failure in " + description, e10)
                }
            }
            4 -> {
                val callback = arg1 as IOnDoneCallback
                val callTypeForLog = arg2 as String
                val callable = arg3 as androidx.car.app.utils.a
                try {
                    // Kind 4: the callable's result is passed to g_2.g with the callback and the
                    // call type.
                    androidx.car.app.utils.g_2.g(callback, callTypeForLog, callable.a())
                } catch (e10: RuntimeException) {
                    androidx.car.app.utils.g_2.f(callback, callTypeForLog, e10)
                    // A RuntimeException is first passed to g_2.f and then rethrown wrapped, so it
                    // also reaches the running thread; a BundlerException is only passed to g_2.f.
                    throw RuntimeException(e10)
                } catch (e11: BundlerException) {
                    androidx.car.app.utils.g_2.f(callback, callTypeForLog, e11)
                }
            }
            5 -> {
                val manager = arg1 as EmojiLoader
                val result = arg2 as LoadCallback
                val executor = arg3 as ThreadPoolExecutor
                try {
                    // Kind 5: a null font config throws, and the catch below turns that into a
                    // failure report like any other error.
                    val metadata = Logger2.createFontConfig(manager.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val f2 = metadata.b as q_2
                    synchronized(f2.d) {
                        // The executor is assigned to f2.f while holding f2.d's lock.
                        f2.f = executor
                    }
                    (metadata.b as androidx.emoji2.text.i_2).a(androidx.emoji2.text.k_2(result, executor))
                } catch (throwable: Throwable) {
                    // On any failure the callback hears of it and the executor is shut down, so it
                    // accepts no further tasks.
                    result.onFailed(throwable)
                    executor.shutdown()
                }
            }
            6 -> {
                val container = arg1 as ViewGroup
                val view = arg2 as View
                val endContainer = arg3 as androidx.fragment.app.d_2
                // Kind 6: ends the view's transition in the container before endContainer is
                // passed on.
                container.endViewTransition(view)
                endContainer.c.a.c(endContainer)
            }
            7 -> {
                val firstOut = arg1 as D0_2
                val lastIn = arg2 as D0_2
                val operations = arg3 as n_2
                val inFragment = firstOut.c
                val outFragment = lastIn.c
                val isPop = operations.o
                val sharedElements = operations.n
                val w02 = r0_2.a
                if (isPop) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            8 -> {
                val callbackDispatcher = arg1 as y0_2
                val view = arg2 as View
                val rect = arg3 as Rect
                y0_2.j(view, rect)
            }
            9 -> {
                val processor = arg1 as androidx.work.impl.e_2
                val future = arg2 as androidx.concurrent.futures.k_2<*>
                val workerWrapper = arg3 as y_2
                // Starts true, so if the future is interrupted or fails, the work is reported as
                // needing a reschedule.
                var needsReschedule = true
                try {
                    needsReschedule = future.b.get() as Boolean
                } catch (e: InterruptedException) {
                    // the work is rescheduled when its result is unavailable
                } catch (e: ExecutionException) {
                    // the work is rescheduled when its result is unavailable
                }
                // Under processor.k's lock, the id is removed only if the worker stored for it is
                // this same wrapper (===), so a different wrapper registered under that id stays.
                synchronized(processor.k) {
                    val id = WorkSpecHelpers.generationalId(workerWrapper.a_6)
                    val workSpecId = id.a_6
                    if (processor.c(workSpecId) === workerWrapper) {
                        processor.b(workSpecId)
                    }
                    w_2.d().a(
                        androidx.work.impl.e_2.l,
                        androidx.work.impl.e_2::class.java.simpleName + " " + workSpecId + " executed; reschedule = " +
                            needsReschedule
                    )
                    // Every listener in processor.j gets the id and the reschedule flag, still
                    // inside the lock.
                    for (listener in processor.j as ArrayList<androidx.work.impl.a>) {
                        listener.c(id, needsReschedule)
                    }
                }
            }
            10 -> {
                // Kind 10: the id and callback are handed to h on the storage's processor.
                val storage = arg1 as ExperimentsProvider
                val id = arg2 as androidx.work.impl.j_2
                val callback = arg3 as RuntimeExtras
                val scheduler = storage.processor as androidx.work.impl.e_2
                scheduler.h(id, callback)
            }
            11 -> {
                val manager = arg1 as cloud.galvenor.mobile_sdk.inapp.webview.e_2
                val function1 = arg3 as ((String?) -> Unit)?
                val javaScript = arg2 as String
                val isMainDispatcher = manager.g
                val webView = manager.c
                // Kind 11: when manager.g is set the script is not run and the callback gets null;
                // with no callback the script runs without a result callback.
                if (isMainDispatcher) {
                    function1?.invoke(null)
                } else if (function1 == null) {
                    webView.evaluateJavascript(javaScript, null)
                } else {
                    // The callback is added to manager.f before the script runs, then wrapped so
                    // the script's result reaches it.
                    manager.f.add(function1)
                    webView.evaluateJavascript(javaScript, cloud.galvenor.mobile_sdk.inapp.webview.b(manager, function1))
                }
            }
            // Kinds 12 to 14 only forward their arguments; note that kind 13 passes arg3 (the
            // Throwable) before arg2 (the String).
            12 -> AFa1ySDK.h(arg1 as AFa1ySDK, arg2 as Context, arg3 as Intent)
            13 -> AFd1ySDK.c(arg1 as AFd1ySDK, arg3 as Throwable, arg2 as String)
            14 -> AFj1sSDK.d(arg1 as AFj1sSDK, arg2 as AFi1cSDK, arg3 as Runnable)
            15 -> {
                val crashlytics = arg1 as o_2
                val throwable = arg2 as Throwable
                val custom = Collections.emptyMap<String, String>()
                val controller = crashlytics.g
                val crashedThread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler = controller.n
                // Kind 15: nothing is recorded when controller.n exists and its flag e is set.
                if (exceptionHandler == null || !exceptionHandler.e.get()) {
                    // Milliseconds become whole seconds by integer division, e.g. 1700000123456 ms
                    // gives 1700000123.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val currentSessionId = controller.e()
                    // With no open session the event is dropped and only a warning is logged.
                    if (currentSessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val sessionEvent = EventMetadata(currentSessionId, timestampSeconds, custom)
                        val reportingCoordinator = controller.m
                        val message = "Persisting non-fatal event for session " + currentSessionId
                        // The verbose message is written only when the tag is loggable at level 2,
                        // which is Log.VERBOSE.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        reportingCoordinator.persistEvent(throwable, crashedThread, "error", sessionEvent, false)
                    }
                }
            }
            16 -> {
                val service = arg1 as com.google.firebase.messaging.f_2
                val intent = arg2 as Intent
                val taskCompletionSource = arg3 as TaskCompletionSource<Void?>
                try {
                    service.handleIntent(intent)
                } finally {
                    // The finally block makes the task complete with null even if handleIntent
                    // throws; that exception still propagates.
                    taskCompletionSource.setResult(null)
                }
            }
            17 -> {
                val fragment = arg1 as DetailOrderFragment
                val avatarView = arg3 as ImageView
                val avatarUrl = arg2 as String
                val context = fragment.context
                // Kind 17: loads the avatar URL through Picasso with AvatarTransformation, showing
                // the default avatar drawable until the image arrives.
                PicassoFactory.get(context)
                    .load(avatarUrl)
                    .transform(AvatarTransformation())
                    .placeholder(R.drawable.tech_avatar_default)
                    .into(avatarView)
            }
            // Kind 18: forwards the two strings together with AppStateHolder.defaultListener.
            18 -> (arg1 as io.jaldafen.android.data.service.b).o(arg2 as String, arg3 as String, AppStateHolder.defaultListener)
            19 -> {
                val view = arg1 as View
                val state = arg2 as SessionReplayState
                val monitor = arg3 as SessionReplayIntegration
                // Kind 19: the draw listener is removed only while the view is alive and attached,
                // and a failure is logged instead of thrown.
                if (ViewHelpers.isAlive(view) && view.isAttachedToWindow) {
                    try {
                        val viewTreeObserver = view.viewTreeObserver
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnDrawListener(state.drawListener)
                        }
                    } catch (throwable: Throwable) {
                        com.google.android.gms.internal.clearcut.a.x(
                            "Removing the viewTreeObserver failed: ", throwable, '.', monitor.config.v
                        )
                    }
                }
            }
            20 -> {
                val monitor = arg1 as SessionReplayIntegration
                val view = arg2 as View
                val window = arg3 as Window
                try {
                    // Kind 20: generateSnapshot gets weak references, so they do not keep the view
                    // or window from being garbage-collected; any failure is logged.
                    monitor.generateSnapshot(WeakReference(view), WeakReference(window))
                } catch (throwable: Throwable) {
                    com.google.android.gms.internal.clearcut.a.x(
                        "Session Replay generateSnapshot failed: ", throwable, '.', monitor.config.v
                    )
                }
            }
            21 -> {
                val command = arg1 as ArrayList<String>
                val collector = arg2 as LogcatCollector
                val postHogClient = arg3 as PostHogClientImpl
                // Kind 21: if the command cannot be started, run() returns without reading
                // anything.
                val p = try {
                    Runtime.getRuntime().exec(command.toTypedArray())
                } catch (throwable: Throwable) {
                    return
                }
                try {
                    // The process output is read as UTF-8 through an 8 KiB buffer; use closes the
                    // reader when the block ends.
                    BufferedReader(InputStreamReader(p.inputStream, Charsets.UTF_8), 8 * 1024).use { br ->
                        collector.running = true
                        var line: String? = null
                        while (true) {
                            try {
                                line = br.readLine()
                                val activeClient = collector.client
                                // A line is captured only while the client's session replay is
                                // active, and only if it is non-empty and mentions neither
                                // "PostHog" nor "StrictMode".
                                if (activeClient != null && activeClient.isSessionReplayActive() &&
                                    !line.isNullOrEmpty() &&
                                    !line.contains("PostHog") && !line.contains("StrictMode")
                                ) {
                                    val item = LogcatParser().parse(line)
                                    if (item != null) {
                                        val map = LinkedHashMap<String, Any>()
                                        map["level"] = (item.b as String).toString()
                                        val trim = (item.d as String?)?.trim()?.toString() ?: ""
                                        val trim2 = (item.e as String?)?.trim()?.toString() ?: ""
                                        // The trimmed d and e parts are joined with ": ", e.g. " A
                                        // " and "b " give "A: b"; a missing part becomes an empty
                                        // string.
                                        map["payload"] = listOf(trim + ": " + trim2)
                                        // Uses the parsed entry's time in milliseconds and falls
                                        // back to the config clock's current time when the entry
                                        // has none.
                                        val time = (item.c as GregorianCalendar?)?.time?.time
                                            ?: collector.config.I.currentTimeMillis()
                                        listOf(RRPluginEvent("rrweb/console@1", map, time)).capture(postHogClient)
                                    }
                                }
                            } catch (t: Throwable) {
                                // a line that cannot be read or parsed is skipped
                            }
                            // The stop check comes after the catch, so a line that fails to parse
                            // does not end the loop.
                            if (line == null || !collector.running) {
                                break
                            }
                        }
                    }
                } catch (th: Throwable) {
                    // reading stops; the process is still destroyed below
                }
                // The process is destroyed after reading stops, whether it ended normally or
                // threw.
                p.destroy()
            }
            22 -> {
                val converter = arg1 as kotlin.reflect.jvm.internal.impl.load.kotlin.c_2
                val callback = arg2 as retrofit2.f_2<Any?>
                val response = arg3 as J_2<Any?>
                val call = converter.b_4 as retrofit2.l_2<Any?>
                // Kind 22: when call.b.n0() returns true, the callback gets an
                // IOException("Canceled") instead of the response.
                if (call.b.n0()) {
                    callback.g(call, IOException("Canceled"))
                } else {
                    callback.j(call, response)
                }
            }
            23 -> {
                val converter = arg1 as kotlin.reflect.jvm.internal.impl.load.kotlin.c_2
                val callback = arg2 as retrofit2.f_2<Any?>
                val throwable = arg3 as Throwable
                val call = converter.b_4 as retrofit2.l_2<Any?>
                // Kind 23: the throwable goes straight to the failure callback for the call.
                callback.g(call, throwable)
            }
            24 -> {
                val context = arg1 as Context
                val text = arg2 as String
                val callback = arg3 as ResultCallback
                // Kind 24: clears the pending request first, then runs a kind-14 TaskRunnable with
                // the text and callback on the context's executor.
                AppStateHolder.pendingRequest = null
                AppUtils.forContext(context).execute(TaskRunnable(context, 14, text, callback))
            }
            else -> {
                val operation = arg1 as Operation
                val key = arg2 as String
                val value = arg3 as String
                // The last branch takes every remaining kind; the holder is initialised before its
                // service is read.
                AppStateHolder.ensureInitialized()
                val service = AppStateHolder.service
                val list = Collections.singletonList(UserProperty(operation, key, value))
                // A single user property built from the operation, key and value goes into a
                // kind-25 ServiceBlock, which is launched as a coroutine on b.b.
                val block = ServiceBlock(25, service, list)
                io.jaldafen.android.core.init.b.b.launch(
                    block = cqb.cqa(block, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
