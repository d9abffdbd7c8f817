// LambdaDispatch2's kinds that no caller in this app builds: library internals and other-version code R8 merged into it;
// moved here unchanged from LambdaDispatch2.kt; out of the build (README)
package app.ui.dispatch

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.w_2
import androidx.compose.runtime.t_2
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.talledor.base.ui.compose.components.IconTint
import com.posthog.internal.`EndpointSpec$Companion$logs$lambda$26$$inlined$serialize$1`
import com.zenberel.delivery.client.profile_ui.personal_data.view.UnavailableChatScreenHost
import iconloader.IconLoader
import io.jaldafen.android.presentation.chat.cqy.cqf
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.n0
import lambdas.LambdaDispatch0
import logs.LogRecord
import org.osmdroid.tileprovider.modules.d_2
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import ru.mibetec.base.utils.isTouchInside
import serialization.LogSerializer

/**
 * The opcode picks a branch, and captured, p1 and p2 are cast to what that branch reads. The
 * result is Unit for branches run only for their effect, an Int for 13, a Boolean for 14, and a
 * list, a state or null for 18 and the else branch. Opcodes 0, 1, 4, 6, 8 to 11, 15 to 17 and from
 * 19 up fall to the else branch.
 */
internal fun LambdaDispatch2.uncalledKinds(p1: Any?, p2: Any?): Any? = when (opcode) {
    2 -> {
        val observer = captured as SnapshotStateObserver
        @Suppress("UNCHECKED_CAST")
        val applied = p1 as Set<Any>
        val pendingChanges = observer.pendingChanges
        // The applied set is merged in with a compare-and-set loop: if another thread changes
        // pendingChanges between the get and the compareAndSet, the loop rereads and retries, so
        // no set is lost. Three applies before a drain leave A, then [A, B], then [A, B, C].
        while (true) {
            val old = pendingChanges.get()
            val updated: Any = when (old) {
                null -> applied
                is Set<*> -> listOf(old, applied)
                is List<*> -> old + listOf(applied)
                else -> t_2.d("Unexpected notification")
            }
            if (pendingChanges.compareAndSet(old, updated)) break
        }
        // Only when drainChanges returns true is a LambdaDispatch0 over the observer, with opcode
        // 13, handed to the observer's executor.
        if (observer.drainChanges()) {
            observer.onChangedExecutor.invoke(LambdaDispatch0(observer, 13))
        }
        Unit
    }
    3 -> {
        val tint = captured as IconTint
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.M(changed and 1, (changed and 3) != 2)) {
            IconLoader(null, tint, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    5 -> {
        val record = p1 as LogRecord
        val stream = p2 as OutputStream
        val serializer = (captured as LogSerializer).serializer
        // Body, level, both timestamps and featureFlagKeys are always written; attributes only
        // when non-empty; the trace, span, distinct, session, screen and app-state fields only
        // when non-null, with traceFlags widened to Int.
        val root = buildMap<String, Any?> { put("body", record.body); put("level", record.level.severityText); put("timeUnixNano", record.timeUnixNano); put("observedTimeUnixNano", record.observedTimeUnixNano); put("featureFlagKeys", record.featureFlagKeys); if (record.attributes.isNotEmpty()) put("attributes", record.attributes); record.traceId?.let { put("traceId", it) }; record.spanId?.let { put("spanId", it) }; record.traceFlags?.let { put("traceFlags", it.toInt()) }; record.distinctId?.let { put("distinctId", it) }; record.sessionId?.let { put("sessionId", it) }; record.screenName?.let { put("screenName", it) }; record.appState?.let { put("appState", it) } }
        // The stream stays open; only the buffered writer is flushed
        val writer = stream.writer(Charsets.UTF_8).buffered()
        serializer.a.q(root, `EndpointSpec$Companion$logs$lambda$26$$inlined$serialize$1`().type, writer)
        writer.flush()
        Unit
    }
    7 -> {
        val fragment = captured as UnavailableChatScreenHost
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.M(changed and 1, (changed and 3) != 2)) {
            d_2.B(fragment.viewModel, fragment.phoneVisualTransformation, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        Unit
    }
    12 -> cqf.c(captured as w_2, p1 as String, p2 as Int)
    13 -> {
        val collector = captured as SafeCollector<*>
        var count = p1 as Int
        val element = p2 as CoroutineContext.Element
        // Each element of the emitting context is compared with the collector's element under the
        // same key, and count tallies the matches.
        val key = element.key
        val collectElement = collector.collectContext[key]
        if (key === Job) {
            val collectJob = collectElement as Job?
            // Walk up through scope coroutines to the job that emits
            var job: Job? = element as Job
            var emissionParent: Job? = null
            while (job != null) {
                // The walk stops at the collecting job or at the first job that is not a
                // ScopeCoroutine; a missing parent handle ends it with emissionParent null.
                if (job === collectJob || job !is ScopeCoroutine<*>) {
                    emissionParent = job
                    break
                }
                val parentHandle = n0.b.get(job) as ChildHandle?
                job = parentHandle?.parent
            }
            // Emission must come from the collector's own job, possibly through scope coroutines;
            // otherwise check throws IllegalStateException with this message.
            check(emissionParent === collectJob) { "Flow invariant is violated:\n" +
                    "\t\tEmission from another coroutine is detected.\n" +
                    "\t\tChild of $emissionParent, expected child of $collectJob.\n" +
                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'" }
            // A Job element counts only when the collector has a job; a null collectJob passes the
            // check only if the walk also ended on null.
            if (collectJob != null) count++
        } else if (element !== collectElement) {
            // Any other element that differs from the collector's sets count to Int.MIN_VALUE,
            // which the few later increments leave far below any real count.
            count = Int.MIN_VALUE
        } else {
            count++
        }
        count
    }
    14 -> {
        val dialog = captured as BottomPanelDialog
        val event = p2 as MotionEvent
        // Descend to the innermost view under the touch
        var touched: View? = dialog.binding.root as FrameLayout
        while (touched != null) {
            // If the touch is outside the root itself, touched becomes null and the result is
            // false.
            if (!touched.isTouchInside(event)) {
                touched = null
                break
            }
            if (touched !is ViewGroup) break
            var touchedChild: View? = null
            for (index in 0 until touched.childCount) {
                val child = touched.getChildAt(index)
                if (child.isTouchInside(event)) {
                    touchedChild = child
                    break
                }
            }
            if (touchedChild == null) break
            touched = touchedChild
        }
        // Ask the nearest scrolling ancestor below the root whether it can scroll up
        var canScrollUp = false
        if (touched != null) {
            val root = dialog.binding.root as FrameLayout
            var current: View = touched
            // The root is never tested; the first RecyclerView, ScrollView or NestedScrollView on
            // the way up answers canScrollVertically(-1), true when its content is scrolled down
            // from its top. With none on the path, the result stays false.
            while (current != root) {
                val parent = current.parent as? View
                if (current is RecyclerView || current is ScrollView || current is NestedScrollView) {
                    canScrollUp = current.canScrollVertically(-1)
                    break
                }
                current = parent ?: break
            }
        }
        canScrollUp
    }
    18 -> {
        @Suppress("UNCHECKED_CAST")
        val save = captured as Function2<v0.k_2, Any?, List<Any?>>
        val scope = p1 as v0.k_2
        // Each non-null item the save function returns must pass the registry's c check when the
        // scope has a registry; otherwise require throws IllegalArgumentException naming the index
        // and the item.
        val list = save.invoke(scope, p2)
        for (index in list.indices) {
            val item = list[index]
            if (item != null) {
                val registry = (scope as v0.a).b
                require(registry == null || registry.c(item)) { "item at index $index can't be saved: $item" }
            }
        }
        // An empty list is returned as null, and a non-empty one is copied into a new ArrayList.
        if (list.isNotEmpty()) ArrayList(list) else null
    }
    else -> {
        val saver = captured as v0.i_2
        val scope = p1 as v0.k_2
        val state = p2 as MutableState<*>
        // Only a SnapshotMutableState carries the policy reused below; any other MutableState
        // throws IllegalArgumentException.
        if (state !is SnapshotMutableState<*>) {
            throw IllegalArgumentException(
                    "If you use a custom MutableState implementation" +
                            " you have to write a custom Saver and" +
                            " pass it as a saver param to rememberSaveable()"
            )
        }
        // The saver's result is wrapped in a new mutableStateOf with the original state's mutation
        // policy; a null result is returned as null.
        val saved = saver.f(scope, state.value)
        if (saved != null) {
            @Suppress("UNCHECKED_CAST")
            mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any?>)
        } else {
            null
        }
    }
}
