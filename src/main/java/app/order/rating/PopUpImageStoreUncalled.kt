// PopUpImageStore's members that no caller in this app builds: library internals (material's side
// sheet, kotlin-reflect type approximation, coroutines, compose scrollables) and other-version
// chat-SDK code that R8 merged into it; moved here unchanged from PopUpImageStore.kt; out of the
// build (README).
package app.order.rating

import app.builtins.BuiltInTypes
import app.callbacks.MultiHolder
import app.classfinder.ClassMetadata
import app.inference.CapturedTypeConstructor
import app.metadata.MetadataVersion
import app.reflect.ActionConsumer
import app.reflect.ApproximationBounds
import app.ui.density.ScaleFactor
import app.ui.geometry.RectConversions
import app.wrap.AppStateHolder
import ru.mibetec.base.utils.ViewAnimationListener
import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import androidx.compose.ui.layout.A_2
import androidx.compose.ui.platform.l0_2
import androidx.compose.ui.semantics.s_2
import androidx.concurrent.futures.k_2
import androidx.concurrent.futures.l_2
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.Y_2
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.gson.e_2
import com.google.gson.j_2
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.io.File
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.X_2
import kotlin.reflect.jvm.internal.impl.types.Z_2
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlin.reflect.jvm.internal.impl.types.z_2
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.H_2
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.q_2
import kotlinx.coroutines.t_2

/**
 * Each geometry method below reads the side sheet behavior and branches on mode: 0 takes one
 * formula, and any other value takes the mirrored formula that works from the opposite edge.
 */
internal abstract class PopUpImageStoreUncalled(@JvmField val behavior: SideSheetBehavior<*>, @JvmField val mode: Int) {
    /**
     * Clamped so the size is never negative; for example, in mode 0 with behavior.n at -50 and
     * behavior.o at 20, the sum is -30 and the result is 0.
     */
    fun getSize(): Int {
        return when (mode) {
            0 -> Math.max(0, behavior.n + behavior.o)
            else -> Math.max(0, behavior.m - behavior.l - behavior.o)
        }
    }

    /**
     * Unlike getSize this is not clamped, so in mode 0 it is negative whenever behavior.l plus
     * behavior.o is positive.
     */
    fun getMinOffset(): Int {
        return when (mode) {
            0 -> -behavior.l - behavior.o
            else -> behavior.m
        }
    }

    /**
     * Mode 0 measures from the child's right edge plus behavior.o, and any other mode from its
     * left edge minus behavior.o.
     */
    fun getOffset(child: View): Int {
        return when (mode) {
            0 -> child.right + behavior.o
            else -> child.left - behavior.o
        }
    }

    companion object {
        /**
         * A mutable static slot shared by every caller in the process; it starts as null.
         */
        @JvmField
        var cachedVector: androidx.compose.ui.graphics.vector.f_2? = null

        /**
         * Returns a new ScaleFactor of 1 on both axes on each call, so it leaves any size it
         * multiplies unchanged.
         */
        @JvmStatic
        fun unitScale(): ScaleFactor {
            return ScaleFactor(1.0f, 1.0f)
        }

        /**
         * Approximates a type by a lower and an upper bound, recursing into parts and arguments.
         * When c_2.l accepts the type, the type is split by c_2.m and c_2.F, each part is
         * approximated on its own, and each bound is rebuilt by joining the matching bounds of the
         * two parts with c_2.f and then c_2.i against the original type.
         */
        @JvmStatic
        fun captureBounds(type: z_2): ApproximationBounds<z_2> {
            if (c_2.l(type)) {
                val lowerBound = captureBounds(c_2.m(type))
                val upperBound = captureBounds(c_2.F(type))
                return ApproximationBounds(
                    c_2.i(c_2.f(c_2.m(lowerBound.lower), c_2.F(upperBound.lower)), type),
                    c_2.i(c_2.f(c_2.m(lowerBound.upper), c_2.F(upperBound.upper)), type)
                )
            }

            val declarationDescriptor = type.o()
            // A captured constructor takes its bounds from its projection. An in projection gives
            // the projection type (with type.r() applied through Z_2.h) as the lower bound and
            // ScreenModule.j(type).o() as the upper bound. An out projection gives
            // ScreenModule.j(type).n() as the lower bound and the projection type as the upper
            // bound. An invariant projection throws.
            if (declarationDescriptor is CapturedTypeConstructor) {
                val projection = declarationDescriptor.projection
                val projectionType = Z_2.h(projection.b(), type.r())

                return when (projection.a()) {
                    Variance.IN_VARIANCE -> {
                        val superType = app.ui.dispatch.ScreenModule.j(type).o()
                        ApproximationBounds(projectionType, superType)
                    }

                    Variance.OUT_VARIANCE -> {
                        val subType =
                            Z_2.h(app.ui.dispatch.ScreenModule.j(type).n(), type.r())
                        ApproximationBounds(subType, projectionType)
                    }

                    else -> throw AssertionError("Only nontrivial projections should have been captured, not: $projection")
                }
            }

            // With no arguments, or with an argument count that does not match the constructor's
            // parameter count, the type is both its own lower and upper bound, and the recursion
            // stops here.
            if (type.l().isEmpty() || type.l().size != declarationDescriptor.getParameters().size) {
                return ApproximationBounds(type, type)
            }

            // Two argument lists are built in step, one for each bound; zip pairs each argument
            // with its parameter by position.
            val lowerArguments = ArrayList<ActionConsumer>()
            val upperArguments = ArrayList<ActionConsumer>()
            val typeProjections = type.l().zip(declarationDescriptor.getParameters())

            for ((projection, parameter) in typeProjections) {
                // When projection.c() holds, the argument counts as OUT_VARIANCE. Otherwise X_2.b
                // merges the parameter's declared variance with the projection's own variance.
                val effectiveVariance: Variance =
                    if (projection.c()) Variance.OUT_VARIANCE else X_2.b(
                        parameter.variance,
                        projection.a()
                    )
                // Each ActionConsumer holds the parameter, an in type and an out type. INVARIANT
                // puts the projection type on both sides. IN takes the out side from the parameter
                // through d_2.e(...).o(). OUT takes the in side through d_2.e(...).n().
                val argumentInfo = when (effectiveVariance) {
                    Variance.INVARIANT -> ActionConsumer(
                        parameter,
                        projection.b(),
                        projection.b()
                    )

                    Variance.IN_VARIANCE -> {
                        val superType =
                            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2.e(parameter).o()
                        ActionConsumer(
                            parameter,
                            projection.b(),
                            superType
                        )
                    }

                    Variance.OUT_VARIANCE -> {
                        val subType =
                            kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2.e(parameter).n()
                        ActionConsumer(
                            parameter,
                            subType,
                            projection.b()
                        )
                    }
                }

                // When projection.c() holds, the same ActionConsumer goes unchanged into both
                // lists. Otherwise both sides are approximated recursively and crossed over: the
                // lower list takes the in side's upper bound and the out side's lower bound, and
                // the upper list takes the in side's lower bound and the out side's upper bound.
                if (projection.c()) {
                    lowerArguments.add(argumentInfo)
                    upperArguments.add(argumentInfo)
                } else {
                    val lowerBound = captureBounds(argumentInfo.inType)
                    val upperBound = captureBounds(argumentInfo.outType)

                    lowerArguments.add(
                        ActionConsumer(
                            argumentInfo.parameter,
                            lowerBound.upper,
                            upperBound.lower
                        )
                    )
                    upperArguments.add(
                        ActionConsumer(
                            argumentInfo.parameter,
                            lowerBound.lower,
                            upperBound.upper
                        )
                    )
                }
            }

            // The lower bound is rebuilt from its arguments only when the checker finds every
            // lower argument's in and out types equal; otherwise it falls back to
            // ScreenModule.j(type).n(). The upper bound is always rebuilt from upperArguments.
            val isAllEqual =
                lowerArguments.all { kotlin.reflect.jvm.internal.impl.types.checker.d_2.a.b(it.inType, it.outType) }
            val subType = if (isAllEqual) approximateTypes(
                type,
                lowerArguments
            ) else app.ui.dispatch.ScreenModule.j(type).n()
            val superType = approximateTypes(type, upperArguments)

            return ApproximationBounds(subType, superType)
        }

        /**
         * Wraps the deferred in the adservices adapter and passes the wrapper to l_2.e, which
         * returns the k_2 future.
         */
        @JvmStatic
        fun <T> toFuture(deferred: H_2<T>): k_2<T> {
            return l_2.e(androidx.privacysandbox.ads.adservices.java.internal.a(deferred))
        }

        /**
         * Turns each ActionConsumer into an I_2 projection, then has c_2.q substitute the
         * projections into the type as its new arguments, in the same order.
         */
        @JvmStatic
        fun approximateTypes(
            type: z_2,
            newArguments: ArrayList<ActionConsumer>
        ): z_2 {
            type.l().size
            newArguments.size

            val replacements =
                newArguments.map { action ->
                    val outType = action.outType
                    val inType = action.inType
                    val parameter = action.parameter
                    kotlin.reflect.jvm.internal.impl.types.checker.d_2.a.b(inType, outType)
                    // Equal in and out types, or a parameter declared IN_VARIANCE, keep only the
                    // in type. Otherwise the out type is projected, unless the out type is
                    // nullable Any with r() true and the in type is not Nothing; in that case the
                    // in type is projected. A variance the parameter already declares becomes
                    // INVARIANT. Example: an invariant parameter with in type Nothing and out type
                    // String gives I_2(String, OUT_VARIANCE).
                    if (inType != outType && parameter.variance != Variance.IN_VARIANCE) {
                        if (BuiltInTypes.isNothing(inType) && parameter.variance != Variance.IN_VARIANCE) {
                            I_2(
                                outType,
                                if (Variance.OUT_VARIANCE == parameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
                            )
                        } else if (BuiltInTypes.isNullableAny(outType) && outType.r()) {
                            I_2(
                                inType,
                                if (Variance.IN_VARIANCE == parameter.variance) Variance.INVARIANT else Variance.IN_VARIANCE
                            )
                        } else {
                            I_2(
                                outType,
                                if (Variance.OUT_VARIANCE == parameter.variance) Variance.INVARIANT else Variance.OUT_VARIANCE
                            )
                        }
                    } else {
                        I_2(inType)
                    }
                }
            return c_2.q(
                type,
                replacements,
            )
        }

        /**
         * Starts block directly on coroutineStart, with coroutine as the receiver of the result,
         * and returns COROUTINE_SUSPENDED if the block suspends or if coroutine.Z does not finish
         * the coroutine.
         */
        @JvmStatic
        fun <T> runCoroutine(
            coroutine: q_2<T>,
            rethrowCancellation: Boolean,
            coroutineStart: q_2<T>,
            block: suspend q_2<T>.() -> T
        ): Any? {
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(coroutineStart, coroutine)
            } catch (e: DispatchException) {
                coroutine.Y(t_2(e.cause, false))
                throw e.cause
            } catch (t: Throwable) {
                t_2(t, false)
            }

            // When coroutine.Z returns something other than D_2.e, n0 runs first. A t_2 outcome
            // then rethrows its cause, except when rethrowCancellation is false and the cause is a
            // timeout raised by this same coroutine; in that case the block's own result is
            // returned, or thrown if it is itself a t_2. Any other outcome is unwrapped by D_2.K.
            if (result !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                val re = coroutine.Z(result)
                if (re !== kotlinx.coroutines.D_2.e) {
                    coroutine.n0()
                    if (re is t_2) {
                        val cause = re.a

                        if (!rethrowCancellation && cause is TimeoutCancellationException && cause.coroutine === coroutine) {
                            if (result is t_2) {
                                throw result.a
                            } else {
                                return result
                            }
                        } else {
                            throw re.a
                        }
                    } else {
                        return kotlinx.coroutines.D_2.K(re)
                    }
                }
            }
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }

        /**
         * A view that is already visible only animates its alpha up to 1 from wherever it is now.
         * Clearing the listener matters: ViewPropertyAnimator keeps its listener between
         * animations, so the one left by fadeOut would otherwise set the view to GONE when this
         * animation ends.
         */
        @JvmStatic
        fun View.fadeIn() {
            if (visibility == View.VISIBLE) {
                animate().setListener(null).setDuration(300).alpha(1f).start()
                return
            }
            // A hidden view is made visible at alpha 0 first, so it fades in from fully
            // transparent rather than appearing at once.
            visibility = View.VISIBLE
            alpha = 0f

            animate().setDuration(300).alpha(1f).setListener(null).start()
        }

        @JvmStatic
        fun View.fadeOut() {
            // A view that is already GONE is left as it is. A view that is INVISIBLE is still
            // animated, and ends up GONE.
            if (visibility == View.GONE) return
            // The fade always starts from full alpha, so a view caught halfway through fading in
            // jumps to opaque before it fades out.
            alpha = 1f

            animate().setDuration(300).alpha(0f).setListener(
                ViewAnimationListener {
                    visibility = View.GONE
                }
            ).start()
        }

        /**
         * Returns null when findClass finds nothing or when the found b is null. The nullable cast
         * throws ClassCastException if b holds some other type.
         */
        @JvmStatic
        fun findClassMetadata(
            context: MultiHolder,
            classId: kotlin.reflect.jvm.internal.impl.name.b,
            metadataVersion: MetadataVersion
        ): ClassMetadata? {
            val classData = context.findClass(classId, metadataVersion)
            return classData?.b as ClassMetadata?
        }

        /**
         * Changes the response in place and returns the same object; a null response or null data
         * is returned as it came. An attachment is rewritten only if it meets all of these: the
         * saved-file DAO has a record for its url, the record's b path exists as a file, and its
         * mimeType does not contain "image". Such an attachment gets the local path as its url,
         * and "loaded" as its type and status.
         */
        @JvmStatic
        fun replaceAttachmentUrls(response: MessagesResponse?): MessagesResponse? {
            if (response != null && response.data != null) {
                val index = response.data.size
                val carrotSdkDB = AppStateHolder.instance.getDatabase()
                for (pos in 0 until index) {
                    if (response.data[pos].attachments != null) {
                        val count = response.data[pos].attachments.size
                        for (curAttachment in 0 until count) {
                            val url = response.data[pos].attachments[curAttachment].url
                            val savedFile =
                                (carrotSdkDB.savedFileDao() as kotlin.reflect.jvm.internal.impl.load.kotlin.c_2).q(url)
                            if (savedFile != null) if (File(savedFile.b).exists()) if (!response.data[pos].attachments[curAttachment].mimeType.contains("image")) {
                                response.data[pos].attachments[curAttachment].url = savedFile.b
                                response.data[pos].attachments[curAttachment].type = "loaded"
                                response.data[pos].attachments[curAttachment].status = "loaded"
                                // Makes the same change in the source tree. In every entry whose
                                // attachments is an e_2, each attachment whose "url" equals the
                                // record's c gets the same three values. The whole tree is walked
                                // again for each matching attachment.
                                if (response.sourceData != null) {
                                    if (response.sourceData is e_2) {
                                        val source = response.sourceData.h().a_6 as ArrayList<*>

                                        for (i in source) {
                                            if (i is j_2) {
                                                val srcAttachments = i.i().t("attachments")
                                                if (srcAttachments != null && srcAttachments is e_2) {
                                                    val srcArray =
                                                        srcAttachments.h().a_6 as ArrayList<*>
                                                    for (j in srcArray) {
                                                        if (j is j_2) {
                                                            if (j.i().a.containsKey("url")) {
                                                                if (savedFile.c == j.i().t("url").n()) {
                                                                    j.i().r("url", savedFile.b)
                                                                    j.i().r("type", "loaded")
                                                                    j.i().r("status", "loaded")
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return response
        }

        /**
         * Creates at most one LifecycleManager per process. The check outside the lock skips the
         * locking once the manager exists, and the check inside the lock stops two callers that
         * race past the first check from both creating one.
         */
        @JvmStatic
        fun initLifecycle(context: Context) {
            if (LifecycleManager.n != null) return
            val processLifecycle = Y_2.h.f

            val activityContext = context as? Activity
            val applicationContext = context.applicationContext as? Application
            // The app counts as in the foreground once the process lifecycle has reached at least
            // STARTED.
            val isInForeground = processLifecycle.d.isAtLeast(State.STARTED)

            if (isInForeground && activityContext == null) {
                cloud.galvenor.mobile_sdk.f_2.a_6.i("Incorrect context type for calling init in this place")
            }

            // The recommendation is sent whenever init runs in the foreground or with a context
            // that is not an Application. Called from Application.onCreate before any activity
            // starts, neither message is sent.
            if (isInForeground || context !is Application) {
                cloud.galvenor.mobile_sdk.f_2.a_6.j("We recommend to call Galvenor.init() synchronously from Application.onCreate. If you can't do so, don't forget to call Galvenor.initPushServices from Application.onCreate")
            }

            synchronized(LifecycleManager::class.java) {
                if (LifecycleManager.n == null) {
                    // The class name and intent come from an Activity context only, and are null
                    // otherwise; the last argument is true when the app was not in the foreground
                    // at init.
                    val lifecycleManager = LifecycleManager(
                        activityContext?.javaClass?.name,
                        activityContext?.intent,
                        !isInForeground
                    )

                    // The manager is registered for activity callbacks only when the application
                    // context is an Application. It is stored in n only after both registrations,
                    // and still inside the lock.
                    applicationContext?.registerActivityLifecycleCallbacks(lifecycleManager)
                    processLifecycle.a(lifecycleManager)

                    LifecycleManager.n = lifecycleManager
                }
            }
        }

        /**
         * Walks the semantics tree below [node] and reports every visible, scrollable node
         * together with its nesting depth.
         */
        @JvmStatic
        fun collectScrollables(
            node: androidx.compose.ui.semantics.q_2,
            depth: Int,
            onScrollableFound: (androidx.compose.ui.scrollcapture.f_2) -> Unit
        ) {
            // An explicit stack with 16 initial slots, starting empty, holds the nodes still to
            // visit. Recursion happens only on entering a scrollable node.
            val stack = androidx.compose.runtime.collection.e_2(
                arrayOfNulls<androidx.compose.ui.semantics.q_2>(16),
                0
            )
            var children = node.g(false, false, false)
            while (true) {
                // Each batch of children is appended at the end of the stack, and the node is
                // taken from the end, so the last child is visited first. The method returns once
                // the stack is empty.
                stack.d(stack.c, children)
                while (true) {
                    val size = stack.c
                    if (size == 0) {
                        return
                    }
                    val child = stack.k(size - 1) as androidx.compose.ui.semantics.q_2
                    val isHidden = l0_2.j(child)
                    val config = child.d
                    // A hidden node, or one whose config holds s_2.j, is skipped together with
                    // everything below it, because its children are never pushed.
                    if (isHidden) {
                        continue
                    }
                    if (config.a.b(s_2.j)) {
                        continue
                    }
                    val coordinator = child.c()
                        ?: throw androidx.compose.ui.autofill.a.w("Expected semantics node to have a coordinator.")
                    val layoutCoordinates = coordinator.X0()
                    val bounds = RectConversions.roundToIntBounds(A_2.c(layoutCoordinates))
                    // Bounds are rounded to whole pixels, and a node with no area is dropped along
                    // with its subtree. For example, bounds of (0, 0, 0, 40) have left equal to
                    // right, so the node is dropped.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        val scrollAction = androidx.compose.ui.semantics.l_2.b(
                            config,
                            androidx.compose.ui.semantics.j_2.e
                        ) as Function2<*, *, *>?
                        val scrollRange = androidx.compose.ui.semantics.l_2.b(
                            config,
                            s_2.u
                        ) as androidx.compose.ui.semantics.i_2?
                        if (scrollAction != null && scrollRange != null && (scrollRange.b.invoke() as Number).toFloat() > 0.0f) {
                            val childDepth = depth + 1
                            onScrollableFound(
                                androidx.compose.ui.scrollcapture.f_2(child, childDepth, bounds, layoutCoordinates)
                            )
                            collectScrollables(child, childDepth, onScrollableFound)
                            continue
                        }
                        // A visible node that is not scrollable hands its children to the outer
                        // loop to be pushed, without changing the depth, so depth counts only
                        // scrollable ancestors.
                        children = child.g(false, false, false)
                        break
                    }
                }
            }
        }
    }
}
