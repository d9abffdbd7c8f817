/*
 * Routes each two-argument call to one of many unrelated operations, chosen by kind. The
 * operations include pairing values for reactive chains, comparing optional holders, layout calls,
 * logging, folding coroutine contexts, composable content and collecting saved state. Each branch
 * casts its arguments to the types it expects, so a kind paired with the wrong argument types
 * throws ClassCastException. Any kind not handled by an earlier branch falls to the last one,
 * which pairs a form record with its settings.
 */
package ad

import android.view.MotionEvent
import androidx.compose.runtime.c_2
import androidx.compose.runtime.m_2
import androidx.compose.ui.layout.w_2
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment
import composables.FormComposables
import appconfig2.AppServerConfig
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.presentation.chat.cqG
import io.jaldafen.android.presentation.chat.cqw
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.y_2
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import sdklog.SdkLogger
import statestore.StateHolder
import statestore.StateRegistry
import statestore.StateSaverScope

/**
 * kind is fixed at construction and chooses the branch on every call, so one instance always runs
 * the same operation.
 */
class LambdaDispatch2(
    val kind: Int,
    marker: Byte
) : Function2<Any?, Any?, Any?> {

    // Always dispatches to the composable content case.
    constructor(ignored: Int) : this(22, 0)

    /**
     * Side-effect branches return Unit and the others return a value, so a caller must know from
     * kind which result type to expect.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Pairs payment detail with the warning in this order, which is the order
            // ZenreRixFormHandler kinds 2 and 3 unpack.
            0 -> return Pair(p1 as PaymentDetail, p2 as StaticWarning)
            // Unwraps the holder, so the pair's second element is the held value and may be null.
            1 -> return Pair(p1 as AppServerConfig, (p2 as ValueHolder<*>).value)
            2 -> {
                // Only the casts run and the result is always Unit, so mismatched types still fail
                // here.
                p1 as SurveyQuestion
                p2 as SurveyAnswer
                return Unit
            }
            3 -> {
                // Example: an empty old holder and a filled new one give false, while two filled
                // holders with different values give true, so only a change in presence counts.
                val old = (p1 as ValueHolder<*>).value
                val new = (p2 as ValueHolder<*>).value
                // Equal when both are empty or both hold a value.
                return old == null && new == null || old != null && new != null
            }
            // Kinds 4 to 7 pass the Int to the same receiver type, each calling a different
            // method.
            4 -> return (p1 as w_2).e(p2 as Int)
            5 -> return (p1 as w_2).D(p2 as Int)
            6 -> return (p1 as w_2).E(p2 as Int)
            7 -> return (p1 as w_2).t(p2 as Int)
            8 -> {
                // Always returns false once the casts succeed.
                p1 as BottomPanel
                p2 as MotionEvent
                return false
            }
            9 -> {
                // The level comes first and the message second.
                SdkLogger.log(p1 as SdkLogLevel, SdkLogCategory.AUTH, "IdentityConsistency", p2 as String)
                return Unit
            }
            10 -> return cqG.g(p1 as Int?, p2 as String)
            // Argument order is swapped compared with kind 10: p2 is the Int and p1 the String.
            11 -> return cqw.d(p2 as Int?, p1 as String)
            12 -> return CombinedContext.b(p1 as String, p2 as CoroutineContext.Element)
            13 -> {
                // Adds the element while keeping the continuation interceptor last.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the key first makes an element with the same key replace the existing
                // one instead of being added twice.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    return CombinedContext(removed, element)
                } else {
                    // Example: acc = Job + Dispatcher, element = Name: removed keeps both, the
                    // interceptor is Dispatcher, left is Job, and the result is ((Job, Name),
                    // Dispatcher).
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) {
                        return CombinedContext(element, interceptor)
                    } else {
                        return CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
            }
            14 -> {
                // Passes the accumulator through unchanged; the element only has to be an Element.
                val result = p1 as Boolean
                p2 as CoroutineContext.Element
                return result
            }
            15 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            16 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Structural equality, so two nulls count as equal.
            17 -> return p1 == p2
            18 -> return SafeCollector.b(p1 as Int, p2 as CoroutineContext.Element)
            19 -> {
                // Counts the thread context elements of a context.
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator, including null, is treated as 1.
                    val count = p1 as? Int
                    val value: Int
                    if (count != null) {
                        value = count
                    } else {
                        value = 1
                    }

                    // Example: an accumulator of 0 returns the element itself, 1 becomes 2 and 5
                    // becomes 6, while elements that are not thread context elements leave the
                    // accumulator as it is.
                    if (value == 0) {
                        return element
                    }

                    return value + 1
                }

                return p1
            }
            20 -> {
                // Keeps the first ThreadContextElement met in the fold and ignores later ones.
                val found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                if (found != null) {
                    return found
                } else {
                    return if (element is ThreadContextElement<*>) element else null
                }
            }
            21 -> {
                // Updates each thread context element and records its previous state.
                val state = p1 as y_2
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // The old state and the element are written at the same index before the index
                    // advances, so each pair stays aligned by position.
                    val oldState = element.updateThreadContext(state.a)
                    val index = state.d
                    state.b[index] = oldState
                    val elements = state.c
                    state.d = index + 1
                    @Suppress("UNCHECKED_CAST")
                    elements[index] = element as ThreadContextElement<Any?>
                }

                // Returns the same mutated state, so the fold keeps writing into it.
                return state
            }
            22 -> {
                val composer = p1 as m_2
                // The Int is cast but not used.
                p2 as Int
                FormComposables.content(composer, c_2.N(1))
                return Unit
            }
            23 -> {
                p1 as StateSaverScope
                val holder = p2 as StateHolder
                val savedStates = holder.savedStates
                val registries = holder.registries
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a_6
                // With fewer than two metadata words lastIndex is negative, the walk is skipped
                // and nothing is saved.
                val lastIndex: Int = metadata.size - 2
                // Walks the scatter map's control bytes and saves every occupied slot's registry.
                if (lastIndex >= 0) {
                    var group = 0

                    while (true) {
                        var slot: Long = metadata[group]
                        // Groups that fail this mask test are skipped whole, without visiting
                        // their slots.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for each group before lastIndex and 7 for lastIndex itself;
                            // example: with lastIndex 1, group 0 gets eight slots and group 1 gets
                            // seven.
                            val slotCount: Int = 8 - ((group - lastIndex).inv() ushr 31)

                            for (offset in 0 until slotCount) {
                                // The low byte holds the current slot's metadata, and values below
                                // 128 mark an occupied slot.
                                if ((0xffL and slot) < 128L) {
                                    val index = (group shl 3) + offset
                                    val key = keys[index]
                                    val saved = (values[index] as StateRegistry).saveValues()
                                    // An empty save removes the key, so a registry with nothing
                                    // left does not keep stale saved state.
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates[key] = saved
                                    }
                                }

                                // Shifts the next slot's byte into the low position.
                                slot = slot shr 8
                            }

                            // Only the last group is short, so the walk ends there.
                            if (slotCount != 8) {
                                break
                            }
                        }

                        if (group == lastIndex) {
                            break
                        }

                        ++group
                    }
                }

                // Returns null when no registry saved anything.
                if (!savedStates.isEmpty()) {
                    return savedStates
                } else {
                    return null
                }
            }
            24 -> {
                p1 as StateSaverScope
                // Returns the stored value unchanged.
                return p2
            }
            else -> {
                // Any kind not matched above lands here, negative ones included.
                return Pair(p1 as ZenreRixFormRecord, p2 as FormSettings)
            }
        }
    }
}
