// ComposeContentLambda's kinds that no caller in this app builds: other-version composables (chat swipe and drag, order-notification screen,
// its item and body, the debt-orders content) R8 merged into it; moved here unchanged from ComposeContentLambda.kt; out of the
// build (README)
package com.zenberel.delivery.client.ui.statistics

import androidx.compose.foundation.layout.H0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import debts.DebtOrdersContent
import ru.mibetec.model.order_notification.LoadedContent
import ru.mibetec.model.order_notification.LoadedPage
import ru.mibetec.model.order_notification.NotificationBody
import ru.mibetec.model.order_notification.NotificationItem
import ru.mibetec.model.order_notification.OrderNotificationContent
import ru.mibetec.model.order_notification.OrderNotificationItem
import ru.mibetec.model.order_notification.OrderNotificationViewState
import ru.mibetec.ui.debtorders.DebtOrdersState
import kotlin.jvm.internal.Ref

/**
 * Each kind casts the receiver's pageTitle, title and value fields and the two call arguments to
 * the types its target needs, so a field or argument of the wrong type ends in a
 * ClassCastException at that cast. Kinds 4 to 6 and the final branch end with Unit.
 */
internal fun ComposeContentLambda.uncalledKinds(first: Any?, second: Any?): Any? {
        return when (kind) {
            // Kinds 2 and 3 return the callee's result rather than Unit.
            2 -> io.jaldafen.android.presentation.chat.SwipeOffsetAnimation.handleSwipeOffset(
                pageTitle as (String, Int) -> Unit,
                title as io.jaldafen.android.presentation.chat.RowState.Message,
                value as MutableFloatState,
                first as Float,
                second as Float
            )
            // For this kind the fields do not match their names: pageTitle carries the float
            // reference, title the pointer scope and value the float callback.
            3 -> io.jaldafen.android.presentation.chat.DragGestureHandler.onDragMove(
                pageTitle as Ref.FloatRef,
                title as androidx.compose.ui.input.pointer.PointerInputScope,
                value as (Float) -> Unit,
                first as androidx.compose.ui.input.pointer.PointerInputChange,
                second as Float
            )
            // Kind 4 is the only branch that reads the incoming changed flags itself. The other
            // composable branches only cast them and pass updateChangedFlags(1) instead.
            4 -> {
                val state = pageTitle as OrderNotificationViewState
                val onAction = title as (Any?) -> Unit
                val onClose = value as () -> Unit
                val composer = first as Composer
                val changed = second as Int
                // Low two bits equal to 2 mark the arguments as unchanged, which allows the skip
                // branch below.
                val parametersChanged = (changed and 3) != 2
                // Worked example: changed = 6 (binary 110) has low bits 2, so parametersChanged is
                // false and the low bit passed to the check below is 0. changed = 7 has low bits
                // 3, so parametersChanged is true and the low bit passed is 1.
                val composerImpl = composer as ComposerImpl
                if (composerImpl.M(changed and 1, parametersChanged)) {
                    // Only LoadedContent with a non-null page shows LoadedPage; anything else,
                    // including a null page, goes to NotificationBody.
                    val page = (state.content as? LoadedContent)?.page
                    if (page != null) {
                        composerImpl.V(-1234160910)
                        // LoadedPage gets only the page, which the null check above has smart-cast
                        // to non-null, and a flag value of 48.
                        LoadedPage(page, H0_2.c, composerImpl, 48)
                        composerImpl.q(false)
                    } else {
                        composerImpl.V(-1233955597)
                        // Unlike the branch above, NotificationBody gets the whole content and
                        // both callbacks, with a flag value of 0.
                        NotificationBody(state.content, onAction, onClose, composerImpl, 0)
                        composerImpl.q(false)
                    }
                } else {
                    // When the check fails, nothing new is emitted and the composer skips to the
                    // end of the current group.
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val item = pageTitle as OrderNotificationItem
                val onClick = title as () -> Unit
                val modifier = value as Modifier
                val composer = first as Composer
                // The changed value is cast only so a wrong type fails here. It is then dropped.
                second as Int
                NotificationItem(item, onClick, modifier, composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                val content = pageTitle as OrderNotificationContent
                val onAction = title as (Any?) -> Unit
                val onClose = value as () -> Unit
                val composer = first as Composer
                second as Int
                // Same body as in kind 4, but called directly with a content value rather than
                // through the view state.
                NotificationBody(content, onAction, onClose, composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                // Every kind outside 2 to 6, such as 0, 1 or 7, lands here, so such a receiver
                // must hold a DebtOrdersState in pageTitle. Here title is the close callback and
                // value the action callback, the reverse of kinds 4 and 6.
                val state = pageTitle as DebtOrdersState
                val onClose = title as () -> Unit
                val onAction = value as (Any?) -> Unit
                val composer = first as Composer
                second as Int
                DebtOrdersContent(state, onClose, onAction, composer, updateChangedFlags(1))
                Unit
            }
        }
}
