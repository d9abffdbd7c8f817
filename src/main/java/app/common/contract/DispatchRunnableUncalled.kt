// DispatchRunnable's kinds that no caller in this app builds: library internals (coroutines,
// datatransport, PostHog's queue, file writers) and other-version code that R8 merged into it;
// moved here unchanged from DispatchRunnable.kt; out of the build (README).
package app.common.contract

import android.content.Context
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.webkit.WebView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.room.O_2
import buffering.BufferPolicy
import cloud.galvenor.mobile_sdk.inapp.webview.e_2
import cloud.galvenor.mobile_sdk.inapp.webview.f_2
import cloud.galvenor.mobile_sdk.inapp.webview.i_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.posthog.PostHogEvent
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import components.LazySet
import components.OptionalProvider
import config.SdkConfig
import crashmeta.UserMetadata
import ids.IdGenerator
import inject.DeferredHandler
import inject.Provider
import integration.SessionReplay
import io.jaldafen.android.data.network.wss_responses.ConversationPartsBatchRtsMessage
import io.jaldafen.android.data.service.cqa
import io.jaldafen.android.lib.network.responses.messages.MessageData
import io.jaldafen.android.presentation.mvp.web_view.CarrotWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launching.WorkLauncher
import limits.TimeLimiter
import metastore.MetadataStore
import metastore.StringSanitizer
import replay.ReplayBufferQueue
import tasks.IndexedTask
import tracking.StateTracker
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

/**
 * A Runnable that carries a kind code and two untyped slots. The casts in uncalledKinds fix which
 * objects each kind needs in first and second. A mismatched pair is accepted by the constructor
 * and fails with ClassCastException only when that branch runs.
 */
internal abstract class DispatchRunnableUncalled(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    /**
     * Kinds 2, 3, 4, 6, 9 and 13 have no branch of their own. They, any kind above 28 and any
     * negative kind all fall to the else branch, which casts the slots to a replay queue and an
     * event.
     */
    fun uncalledKinds() {
        when (kind) {
            // The try/finally makes executor.a() run even when the command throws. The exception
            // still propagates afterwards.
            0 -> {
                val executor = first as O_2
                val command = second as Runnable
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            1 -> {
                CarrotWebView.o(first as CarrotWebView, second as String)
            }
            5 -> {
                val timeLimiter = first as TimeLimiter
                val token = second as androidx.work.impl.j_2
                (timeLimiter.launcher as WorkLauncher).stopWork(token, 3)
            }
            7 -> {
                com.bumptech.glide.d_2.q(
                    first as AndroidContentCaptureManager,
                    second as LongSparseArray<*>
                )
            }
            // This does the same work as kind 0, but the secondary constructor below builds it
            // with the executor in first and the command in second.
            8 -> {
                val command = second as Runnable
                val executor = first as O_2
                try {
                    command.run()
                } finally {
                    executor.a()
                }
            }
            // The tracker's state is read inside the loop. Each listener's controller therefore
            // judges the value current at its turn. If e(state) holds, the listener gets a b state
            // wrapping controller.d(); otherwise it gets the shared a.a value.
            10 -> {
                val listeners = first as List<androidx.work.impl.constraints.controllers.a>
                val tracker = second as StateTracker
                for (listener in listeners) {
                    val state = tracker.currentState
                    val controller = listener.a
                    val constraintsState: androidx.work.impl.constraints.c_2 =
                        if (controller.e(state)) {
                            androidx.work.impl.constraints.b(controller.d())
                        } else {
                            androidx.work.impl.constraints.a.a
                        }
                    listener.b.A().g(constraintsState)
                }
            }
            11 -> {
                val controller = first as e_2
                val action = second as () -> Any?
                if (!controller.g) {
                    action.invoke()
                }
            }
            12 -> {
                val controller = first as i_2
                val resultCallback = second as (Any?) -> Any?
                val js = "(function(){try{var e=performance.getEntriesByType('resource');var l=0;for(var i=0;i<e.length;i++){var r=e[i].responseEnd;if(r>l)l=r}return e.length+':'+Math.round(performance.now()-l)}catch(t){return''}})()"
                val webView: WebView? = controller.e
                // If the script cannot be started, the callback gets null directly. That happens
                // when there is no web view, when the i flag is set, or when evaluateJavascript
                // throws. In the throw case, the error text goes to controller.b first.
                if (webView != null && !controller.i) {
                    runCatching {
                        webView.evaluateJavascript(js, f_2(resultCallback))
                    }.exceptionOrNull()?.let { error ->
                        controller.b.invoke("evaluateJavaScript failed: $error")
                        resultCallback.invoke(null)
                    }
                } else {
                    resultCallback.invoke(null)
                }
            }
            14 -> {
                val factory = first as com.google.firebase.concurrent.a
                val runnable = second as Runnable
                // The priority and the optional strict-mode policy are applied to the current
                // thread itself. They stay in force on that thread after the runnable returns.
                Process.setThreadPriority(factory.c)
                val threadPolicy = factory.d
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            15 -> {
                val callable = first as Callable<*>
                val future = (second as app.callbacks.TargetCallback).b as com.google.firebase.concurrent.g_2<Any?>
                // A result completes the future through o, and any Exception completes it through
                // p. Errors are not caught, so they propagate and leave the future untouched.
                try {
                    future.o(callable.call())
                } catch (e: Exception) {
                    future.p(e)
                }
            }
            16 -> {
                (first as com.google.firebase.crashlytics.internal.common.k_2).c(second as String, false)
            }
            17 -> {
                val core = first as com.google.firebase.crashlytics.internal.common.o_2
                val identifier = second as String
                val metadata: UserMetadata = core.g.d
                // The identifier is passed through the sanitizer with a limit of 1024. The
                // sanitized value, not the raw one, is compared and stored.
                val sanitized = StringSanitizer.sanitize(1024, identifier)
                val userId = metadata.userId as AtomicMarkableReference<String?>
                // The compare and the store happen under the reference's own lock. An equal id
                // returns early and queues no task. A new id is stored with its mark set to true,
                // and the task is submitted only after the lock is released.
                synchronized(userId) {
                    val current = (metadata.userId as AtomicMarkableReference<String?>).reference
                    if (sanitized == current) {
                        return
                    }
                    (metadata.userId as AtomicMarkableReference<String?>).set(sanitized, true)
                }
                (metadata.workers as com.google.firebase.crashlytics.internal.concurrency.d_2).b
                    .a(io.jaldafen.android.lib.wss.jwt.c_2(metadata, 3))
            }
            18 -> {
                val task = first as com.google.firebase.messaging.l_2
                val completionSource = second as TaskCompletionSource<Any?>
                // This uses the same pattern as kind 15. A value from task.a() sets the result,
                // and any Exception becomes the task's exception.
                try {
                    completionSource.setResult(task.a())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            19 -> {
                kotlinx.coroutines.channels.m_2.h(
                    first as kotlinx.coroutines.channels.q_2,
                    second as com.google.firebase.remoteconfig.a
                )
            }
            20 -> {
                val phoneNumber = first as String?
                val fragment = second as ZenreRixAddressFragment
                // A null number reports a selection error to the presenter instead of a selection.
                if (phoneNumber != null) {
                    fragment.presenter.onPhoneNumberSelected(phoneNumber)
                } else {
                    fragment.presenter.onPhoneNumberSelectionError()
                }
            }
            21 -> {
                val optionalProvider = first as OptionalProvider<Any?>
                val provider = second as Provider<Any?>
                // provide works once. A delegate other than EMPTY_PROVIDER means an earlier call
                // already set it, so a second call throws before anything changes.
                if (optionalProvider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler: DeferredHandler<Any?>
                // The handler is taken out and the delegate set under the lock. The handler is
                // then called after the lock is released, so its code never runs while holding it.
                synchronized(optionalProvider) {
                    handler = optionalProvider.handler
                    optionalProvider.handler = null
                    optionalProvider.delegate = provider
                }
                handler.handle(provider)
            }
            22 -> {
                val lazySet = first as LazySet<Any?>
                val provider = second as Provider<Any?>
                synchronized(lazySet) {
                    // Until the actual set exists, providers are queued unresolved. Once it
                    // exists, each new provider is resolved with get() at once and its value
                    // added. Both cases run under the set's lock.
                    if (lazySet.actualSet == null) {
                        lazySet.providers.add(provider)
                    } else {
                        lazySet.actualSet.add(provider.get())
                    }
                }
            }
            23 -> {
                val application = first as io.jaldafen.android.application.d_2
                val context = second as Context
                // The shared manager is created and stored in the static field on first use. Later
                // calls reuse it. Each call then queues an IndexedTask of kind 26 carrying the
                // application and context.
                var manager = io.jaldafen.android.lib.managers.d_2.e
                if (manager == null) {
                    manager = io.jaldafen.android.lib.managers.d_2()
                    io.jaldafen.android.lib.managers.d_2.e = manager
                }
                manager.a(IndexedTask(26, application, context))
            }
            24 -> {
                ConversationPartsBatchRtsMessage.a(
                    first as ConversationPartsBatchRtsMessage,
                    second as MessageData
                )
            }
            25 -> {
                val service = first as io.jaldafen.android.data.service.b
                val userProperty = second as List<*>
                // launch returns without waiting, so the property list is handled later in the
                // service's coroutine scope.
                service.c.launch(block = cqa.cqw(service, userProperty, null) as suspend CoroutineScope.() -> Unit)
            }
            26 -> {
                (first as kotlinx.coroutines.selects.f_2).e(second as kotlinx.coroutines.selects.a, Unit)
            }
            27 -> {
                val metadata = first as UserMetadata
                val rollouts = second as List<*>
                (metadata.metadataStore as MetadataStore).writeRolloutState(metadata.sessionId as String, rollouts)
            }
            28 -> {
                val queue = first as ReplayBufferQueue
                val replay = second as SessionReplay
                // A failed migration is caught, Errors included, and is only logged through the
                // replay config's logger.
                try {
                    queue.migrateBufferToQueue()
                } catch (e: Throwable) {
                    com.google.android.gms.internal.clearcut.a.x(
                        "Session Replay migrateBufferToQueue failed: ",
                        e,
                        '.',
                        replay.config.logger
                    )
                }
            }
            else -> {
                val queue = first as ReplayBufferQueue
                val event = second as PostHogEvent
                // An event goes to the disk buffer only when a policy exists and shouldBuffer
                // agrees. With no policy it goes straight to the event queue.
                val policy = queue.bufferPolicy as BufferPolicy?
                if (policy != null && policy.shouldBuffer()) {
                    val buffer = queue.buffer as kotlin.reflect.jvm.internal.impl.load.kotlin.b
                    // Write the event to its own file in the buffer directory
                    try {
                        // Each event gets its own file, named by a generated id plus ".event". The
                        // name is added to the buffer's list only after the file has been written
                        // and flushed. A failed serialization or write is therefore logged and
                        // adds no name.
                        val fileName = IdGenerator.generate() + ".event"
                        val file = File(buffer.d as File, fileName)
                        FileOutputStream(file).use { stream ->
                            val serializer = (buffer.c as SdkConfig).serializer()
                            val writer: Writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192)
                            serializer.a.q(
                                event,
                                `PostHogReplayBufferQueue$add$lambda$3$$inlined$serialize$1`().type,
                                writer
                            )
                            // The flush must come before use closes the FileOutputStream. Closing
                            // only the stream would drop whatever is still in the writer's
                            // 8192-char buffer.
                            writer.flush()
                        }
                        synchronized(buffer.e) {
                            (buffer.b as ArrayList<String>).add(fileName)
                        }
                    } catch (e: Throwable) {
                        (buffer.c as SdkConfig).logger.log("Could not write replay buffer file: $e")
                    }
                    (queue.config as SdkConfig).logger.log(
                        "Buffered replay event '" + event.event + "'. Buffer depth: " +
                            (queue.buffer as kotlin.reflect.jvm.internal.impl.load.kotlin.b).a()
                    )
                    // The policy is read again after the write, so onBuffered goes to whichever
                    // policy is current and is skipped if it is now null. The depth log above runs
                    // even when the write failed.
                    val currentPolicy = queue.bufferPolicy as BufferPolicy?
                    currentPolicy?.onBuffered(queue)
                } else {
                    (queue.eventQueue as com.posthog.internal.E_2).add(event)
                }
            }
        }
    }

    /**
     * This constructor fixes kind 11, with the controller in first and the action in second.
     */
    constructor(controller: e_2, action: () -> Any?) : this(11, controller, action)

    /**
     * This constructor fixes kind 8 and swaps its arguments, so the executor lands in first and
     * the command in second, as the kind 8 branch reads them.
     */
    constructor(command: Runnable, executor: O_2) : this(8, executor, command)
}
