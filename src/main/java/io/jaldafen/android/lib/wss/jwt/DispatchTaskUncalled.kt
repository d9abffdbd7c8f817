// DispatchTask's kinds that no caller in this app builds: library internals (PostHog, Crashlytics-like key sync,
// MaterialButton, dynamic-animation springs, transitions) and the chat SDK's and other screens' other-version tasks R8 merged
// into it; moved here unchanged from DispatchTask.kt; out of the build (README)
package io.jaldafen.android.lib.wss.jwt

import android.animation.ValueAnimator
import android.os.Build
import android.os.SystemClock
import android.view.Choreographer
import batch.PropertyBatch
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.posthog.android.internal.PostHogLifecycleObserverIntegration
import facade.CarrotFacade
import io.jaldafen.android.models.EventParams
import io.jaldafen.android.models.UserProperty
import io.jaldafen.android.presentation.container.ContainerActions
import io.jaldafen.android.presentation.container.ContainerPresenter
import keys.KeysSync
import metadata.UserInfo
import replay.ReplayController
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.bottom_panel.BottomPanelHost
import ru.mibetec.base.utils.MapUtils
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment
import scheduling.DelayedAction
import spring.DurationScaleWatcher
import spring.FrameAnimationHandler
import spring.SpringMotion
import transition.SeekListener
import transition.TransitionEvents
import java.util.Collections

/**
 * Runs the work chosen by kind on target, casting target to the type each branch expects, so a
 * target of another type fails with a ClassCastException. Any kind without a branch of its own,
 * such as 7, falls to the last branch and is treated as event parameters.
 */
internal fun DispatchTask.uncalledKinds() {
        when (kind) {
            0 -> JwtRefresher.runRefresh(target as JwtRefresher)
            1 -> ContainerActions.refresh(target as ContainerPresenter)
            2 -> {
                // Both maps are copied and then replaced with fresh ones while the batch's lock is
                // held, so the sender works on copies and the next batch starts empty.
                val batch = target as PropertyBatch
                synchronized(batch) {
                    batch.sender.value.send(MapUtils.copyOf(batch.pending), MapUtils.copyOf(batch.pendingOnce))
                    batch.pending = LinkedHashMap()
                    batch.pendingOnce = LinkedHashMap()
                }
            }
            3 -> {
                val info = target as UserInfo
                var changed = false
                var userId: String? = null
                // The mark stands for an id not yet written. It is read and cleared in one locked
                // step, and the store write below runs after the lock is released.
                synchronized(info.userIdRef) {
                    if (info.userIdRef.isMarked) {
                        userId = info.userIdRef.reference
                        info.userIdRef.set(userId, false)
                        changed = true
                    }
                }
                if (changed) {
                    info.store.writeUserId(info.sessionId, userId)
                }
            }
            4 -> {
                val sync = target as KeysSync
                sync.pendingTask.set(null)
                // The lock on sync is taken first and the lock on keys inside it. The map is
                // copied into an unmodifiable HashMap and the mark cleared in the same step, so
                // the write below gets a fixed snapshot and runs outside both locks.
                val snapshot = synchronized(sync) {
                    if (sync.keysRef.isMarked) {
                        val keys = sync.keysRef.reference
                        val copy = synchronized(keys) {
                            Collections.unmodifiableMap(HashMap(keys.values))
                        }
                        sync.keysRef.set(sync.keysRef.reference, false)
                        copy
                    } else {
                        null
                    }
                }
                // snapshot is null when nothing was marked, and then nothing is written.
                if (snapshot != null) {
                    val info = sync.userInfo
                    info.store.writeKeys(info.sessionId, snapshot, sync.isInternal)
                }
            }
            5 -> {
                val integration = target as PostHogLifecycleObserverIntegration
                integration.d.a(integration)
            }
            6 -> {
                val controller = target as ReplayController
                controller.buffer.d()
                controller.config.logger.log("Replay buffer cleared")
            }
            8 -> MaterialButton.a(target as MaterialButton)
            9 -> (target as DelayedAction).action.invoke()
            12 -> {
                val binding = (target as BottomPanelHost).binding
                (binding.bottomPanel as BottomPanel).expand(true)
            }
            15 -> {
                // Scrolls the scroll view smoothly down by 1000 pixels without moving it sideways.
                val fragment = target as OrderCancelFragment
                fragment.binding().scrollView.smoothScrollBy(0, 1000)
            }
            16 -> {
                // Кадр анимации: продвигает все активные пружинные анимации
                val handler = (target as FrameAnimationHandler).dispatcher.handler
                // frameTime and currentTime are two reads of the clock. frameTime is stamped on
                // every motion this frame, and currentTime is only compared with delayed start
                // times.
                val frameTime = SystemClock.uptimeMillis()
                val animations = handler.animations
                val currentTime = SystemClock.uptimeMillis()
                var index = 0
                // The loop walks by index and skips null slots, because finished motions are set
                // to null in place rather than removed; the list is compacted after the loop.
                while (index < animations.size) {
                    val motion = animations[index] as SpringMotion?
                    index++
                    if (motion == null) continue
                    val delayedStartTimes = handler.delayedStartTimes
                    val startTime = delayedStartTimes[motion]
                    // A motion with a delayed start is skipped while its start time is at or after
                    // now. For example, a start of 1000 is skipped at 1000 and runs at 1001, when
                    // its entry is removed.
                    if (startTime != null) {
                        if (startTime >= currentTime) continue
                        delayedStartTimes.remove(motion)
                    }
                    val lastTime = motion.lastFrameTime
                    // A lastFrameTime of zero marks a motion's first frame: the time is recorded
                    // and the property set to the current value with no spring step, so the first
                    // delta spans two real frames.
                    if (lastTime == 0L) {
                        motion.lastFrameTime = frameTime
                        motion.setPropertyValue(motion.value)
                    } else {
                        motion.lastFrameTime = frameTime
                        val scale = SpringMotion.handler().durationScale
                        // Elapsed time is divided by the duration scale: 16 ms gives a 32 ms step
                        // at scale 0.5 and an 8 ms step at scale 2. A scale of zero gives
                        // Int.MAX_VALUE milliseconds instead of a division by zero.
                        val deltaTime = if (scale == 0.0f) Int.MAX_VALUE.toLong() else ((frameTime - lastTime) / scale).toLong()
                        val finished: Boolean
                        // An end request skips the spring. A waiting position, if any, first
                        // becomes the final position; the value then jumps to it with zero
                        // velocity and the motion finishes this frame.
                        if (motion.endRequested) {
                            val pending = motion.pendingPosition
                            // Float.MAX_VALUE in pendingPosition means no new target is waiting.
                            if (pending != Float.MAX_VALUE) {
                                motion.spring.finalPosition = pending.toDouble()
                                motion.pendingPosition = Float.MAX_VALUE
                            }
                            motion.value = motion.spring.finalPosition.toFloat()
                            motion.velocity = 0.0f
                            motion.endRequested = false
                            finished = true
                        } else {
                            if (motion.pendingPosition != Float.MAX_VALUE) {
                                // Половину шага к старой цели, половину к новой
                                val spring = motion.spring
                                // The step is split around the target change. For example, 32 ms
                                // gives 16 ms towards the old final position, then 16 ms from that
                                // mid state towards the new one; an odd 33 ms gives two integer
                                // halves of 16.
                                val halfTime = deltaTime / 2L
                                val midState = spring.update(motion.value, motion.velocity.toDouble(), halfTime)
                                val updated = motion.spring
                                updated.finalPosition = motion.pendingPosition.toDouble()
                                motion.pendingPosition = Float.MAX_VALUE
                                val endState = updated.update(midState.a, midState.b_4.toDouble(), halfTime)
                                motion.value = endState.a
                                motion.velocity = endState.b_4
                            } else {
                                val state = motion.spring.update(motion.value, motion.velocity.toDouble(), deltaTime)
                                motion.value = state.a
                                motion.velocity = state.b_4
                            }
                            // The value is kept within minValue and maxValue before the settle
                            // test, so a spring that overshoots a bound is measured at that bound.
                            motion.value = Math.max(motion.value, motion.minValue)
                            motion.value = Math.min(motion.value, motion.maxValue)
                            val clamped = motion.value
                            val velocity = motion.velocity
                            val spring = motion.spring
                            // The motion settles only when its speed is under velocityThreshold
                            // and its distance to the final position is under valueThreshold. With
                            // thresholds of 0.5 and 0.01, velocity 0.3 at distance 0.005 settles,
                            // but velocity 0.6 does not.
                            if (Math.abs(velocity) < spring.velocityThreshold &&
                                Math.abs(clamped - spring.finalPosition.toFloat()) < spring.valueThreshold
                            ) {
                                motion.value = motion.spring.finalPosition.toFloat()
                                motion.velocity = 0.0f
                                finished = true
                            } else {
                                finished = false
                            }
                        }
                        // Clamping again here also keeps the end-request branch's value, which
                        // skipped the earlier clamp, within bounds before the property is set.
                        motion.value = Math.min(motion.value, motion.maxValue)
                        motion.value = Math.max(motion.value, motion.minValue)
                        motion.setPropertyValue(motion.value)
                        if (finished) {
                            val endListeners = motion.endListeners
                            // The finished motion is stopped and dropped from the delayed start
                            // times. Its slot is set to null rather than removed because the frame
                            // loop is still walking the list by index, and listDirty asks for
                            // compaction after the loop.
                            motion.running = false
                            val motionHandler = SpringMotion.handler()
                            motionHandler.delayedStartTimes.remove(motion)
                            val handlerAnimations = motionHandler.animations
                            val position = handlerAnimations.indexOf(motion)
                            if (position >= 0) {
                                handlerAnimations[position] = null
                                motionHandler.listDirty = true
                            }
                            // Resetting lastFrameTime to zero and startValueSet to false makes a
                            // later restart take the first-frame path again.
                            motion.lastFrameTime = 0L
                            motion.startValueSet = false
                            var listenerIndex = 0
                            // Each end listener is cast to SeekListener and told about the end
                            // through its controller's group; null entries are skipped here and
                            // removed afterwards.
                            while (listenerIndex < endListeners.size) {
                                if (endListeners[listenerIndex] != null) {
                                    val listener = endListeners[listenerIndex] as SeekListener
                                    val value = motion.value
                                    val controller = listener.controller
                                    val endEvent = TransitionEvents.ON_END
                                    val group = controller.group
                                    // A final value below 1.0 takes the longer path. The group's
                                    // first child is unlinked from its next one, the group is
                                    // seeked to its total duration, the play time is set to that
                                    // duration, the reset action runs if set, the active animators
                                    // are cleared, and only then is the saved next told that it
                                    // ended; otherwise the group itself is told.
                                    if (value < 1.0f) {
                                        val duration = group.totalDuration
                                        val first = group.childAt(0)
                                        val next = first.next
                                        first.next = null
                                        group.seek(-1L, controller.playTime)
                                        group.seek(duration, -1L)
                                        controller.playTime = duration
                                        controller.resetAction?.run()
                                        group.activeAnimators.clear()
                                        next?.notifyListeners(next, endEvent, true)
                                    } else {
                                        group.notifyListeners(group, endEvent, false)
                                    }
                                }
                                listenerIndex++
                            }
                            // Removing backwards keeps the indices of entries not yet visited
                            // unchanged.
                            for (i in endListeners.size - 1 downTo 0) {
                                if (endListeners[i] == null) {
                                    endListeners.removeAt(i)
                                }
                            }
                        }
                    }
                }
                // Compaction also runs backwards. When the list ends up empty on API 33 or later,
                // the duration-scale listener is unregistered and its holder cleared, since that
                // listener call exists only from API 33.
                if (handler.listDirty) {
                    for (i in animations.size - 1 downTo 0) {
                        if (animations[i] == null) {
                            animations.removeAt(i)
                        }
                    }
                    if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val holder = handler.scaleListenerHolder
                        ValueAnimator.unregisterDurationScaleChangeListener(holder.a_6 as DurationScaleWatcher)
                        holder.a_6 = null
                    }
                    handler.listDirty = false
                }
                // While any motion remains, a frame callback wrapping frameTask is posted to the
                // Choreographer, so frameTask runs again on the next frame. Once the list is
                // empty, nothing is posted and the frames stop.
                if (animations.size > 0) {
                    val provider = handler.frameProvider
                    val frameTask = handler.frameTask
                    (provider.a_6 as Choreographer).postFrameCallback(androidx.profileinstaller.e_2(frameTask))
                }
            }
            17 -> {
                val property = target as UserProperty
                // The facade is initialised before its service is read.
                CarrotFacade.ensureInitialized()
                val service = CarrotFacade.service
                // The single property is wrapped in a one-element list for the service call.
                service.setUserProperty(listOf(property), CarrotFacade.propertyCallback)
            }
            else -> {
                // The target may be null. Null or empty params send the event with null JSON, and
                // otherwise params.params is serialised with Gson.
                val params = target as EventParams?
                CarrotFacade.ensureInitialized()
                val paramsJson = if (params != null && !params.isEmpty()) Gson().toJson(params.params) else null
                val service = CarrotFacade.service
                // The backslash escapes the dollar sign, so the event name is the literal
                // "$utm_hit" rather than a string template.
                service.trackEvent("\$utm_hit", paramsJson, CarrotFacade.eventCallback)
            }
        }
}
