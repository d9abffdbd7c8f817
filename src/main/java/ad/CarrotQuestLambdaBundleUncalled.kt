// CarrotQuestLambdaBundle's kinds that no caller in this app builds (0, 1, 3, 4); callers build only 2 (the image pager's loaded page).
// Moved here unchanged from CarrotQuestLambdaBundle.kt; out of the build (README)
package ad

import ru.mibetec.model.compose_order.local.ZenreRixForm
import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.collection.V_2
import androidx.compose.runtime.K
import androidx.compose.runtime.N_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.u0_2
import androidx.fragment.app.f0_2
import chatui.ChatItemEvent
import io.jaldafen.android.presentation.chat.cqy
import io.jaldafen.android.presentation.container.c_2
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import shared.StaticUtils

/**
 * Holds two captured values, an index and a kind that picks the branch of uncalledKinds; the
 * primary constructor takes them in the order first, index, kind, second, so each secondary
 * constructor reorders its arguments into that order.
 */
internal abstract class CarrotQuestLambdaBundleUncalled(
    @JvmField val first: Any?,
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) {

    /**
     * Builds kind 3, storing chat as first and state as second for the chat-event branch.
     */
    constructor(
        index: Int,
        chat: io.jaldafen.android.presentation.chat.G_2,
        state: androidx.compose.runtime.snapshots.w_2
    ) : this(chat, index, 3, state)

    /**
     * Builds kind 4 with the handler as first and the fragment as second, the shape the else
     * branch of uncalledKinds casts to.
     */
    constructor(handler: Handler, fragment: f0_2, index: Int) : this(handler, index, 4, fragment)

    @Suppress("UNCHECKED_CAST")
    fun uncalledKinds(input: Any?): Any? {
        // Branches on kind; every kind other than 0, 1 and 3 reaches the else branch.
        return when (kind) {
            0 -> {
                val presenter = first as ZenreRixForm
                val amount = second as BigDecimal?
                val oldData = input as ComposeAddressData
                val remainAmount = presenter.getRemainingAmount(index)
                // Caps the buyout at the remaining amount for this index: with an amount of 500
                // and a remaining 300 the copy gets Money(300); a null amount clears the buyout,
                // and a null remaining amount leaves the entered amount as it is.
                if (amount != null && remainAmount != null && amount > remainAmount) {
                    oldData.copy(buyout = Money(remainAmount))
                } else {
                    oldData.copy(buyout = amount?.let { Money(it) })
                }
            }
            1 -> {
                val scope = first as u0_2
                val instances = second as V_2
                val composition = input as androidx.compose.runtime.u_2
                val token = index
                // The scan runs only when the scope's e equals index, the scope's f is this same
                // instances object and the composition is a y_2; otherwise the branch just yields
                // Unit.
                if (scope.e == token && instances == scope.f && composition is androidx.compose.runtime.y_2) {
                    val metadata = instances.a_6
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            // Each long of metadata packs eight one-byte slots, read from the low
                            // byte upward through the shift by 8 after each slot.
                            var slot = metadata[i]
                            // Skips groups in which every slot is empty or deleted
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Gives 8 for every word before the last and 7 for the last: when
                                // i equals lastIndex, i - lastIndex is 0, its inverse is -1, and
                                // -1 ushr 31 is 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    // A slot byte below 128 marks an occupied entry; its index
                                    // into b and c is the word number times eight plus the slot,
                                    // so word 1, slot 3 is entry 11.
                                    if ((slot and 0xffL) < 128L) {
                                        val slotIndex = (i shl 3) + j
                                        val instance = instances.b[slotIndex]
                                        // An entry whose stored token differs from index is taken
                                        // out of the composition's observations first, and for a K
                                        // instance also out of composition.j when
                                        // observations.b(instance) is false, before instances.g
                                        // drops the entry itself.
                                        val remove = instances.c[slotIndex] != token
                                        if (remove) {
                                            val observations = composition.g
                                            StaticUtils.removeFromScopeMap(observations, instance, scope)
                                            if (instance is K) {
                                                if (!observations.b(instance)) {
                                                    StaticUtils.removeScopeFromAll(composition.j, instance)
                                                }
                                                scope.g?.k(instance)
                                            }
                                        }
                                        if (remove) {
                                            instances.g(slotIndex)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A count below 8 means the last word was just scanned, so the
                                // loop ends there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                Unit
            }
            3 -> {
                val chat = first as io.jaldafen.android.presentation.chat.G_2
                val state = second as androidx.compose.runtime.snapshots.w_2
                cqy.g(index, chat, state, input as ChatItemEvent)
            }
            else -> c_2.d(first as Handler, second as f0_2, index, input as N_2)
        }
    }
}
