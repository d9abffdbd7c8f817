/*
 * Wraps one of fourteen calls in a single two-argument function object, chosen by a kind number.
 * The constructor stores the kind and two captured values. invoke then casts those values and its
 * own two arguments to the types that kind expects, and makes the call. Most kinds pass the
 * captured values, the composer given as the first argument, and a c_2.N flag to a UI function.
 * Kind 1 instead files a slot entry with a remember tracker, and kinds 8 and 9 forward all four
 * values to a helper. A kind paired with values of the wrong types fails at the first cast.
 */
package app.ui.dispatch

import androidx.compose.runtime.B0_2
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u0_2
import androidx.compose.runtime.z0_2
import app.callbacks.ItemClickCallback
import app.compose.TintedIcon
import app.remember.RememberTracker
import theme.AppTheme
import com.talledor.base.ui.compose.components.IconTint
import com.talledor.base.ui.compose.components.SelectableChip
import com.zenberel.delivery.client.profile_ui.personal_data.view.PersonalDataActions
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.PersonalDataViewState
import com.zenberel.delivery.client.ui.statistics.StatisticsBreakdown
import com.zenberel.delivery.client.ui.statistics.StatisticsBreakdownView
import com.zenberel.delivery.client.ui.statistics.StatisticsPeriod
import com.zenberel.delivery.client.ui.statistics.StatisticsPeriodView
import com.zenberel.delivery.client.ui.statistics.StatisticsTotals
import com.zenberel.delivery.client.ui.statistics.StatisticsTotalsView
import io.jaldafen.android.presentation.chat.`cqy$cqf`
import io.jaldafen.android.presentation.chat.r_2
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import ru.mibetec.model.order_notification.NotificationBody
import ru.mibetec.model.order_notification.NotificationButton
import ru.mibetec.model.order_notification.NotificationStatus
import ru.mibetec.model.order_notification.NotificationTitle
import ru.mibetec.model.order_notification.OrderNotificationBody
import ru.mibetec.model.order_notification.OrderNotificationButton
import ru.mibetec.model.order_notification.OrderNotificationStatus
import ru.mibetec.model.order_notification.OrderNotificationTitle

class ComposeLambdaWrapper : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. 13 and any value not listed there fall to the final branch.
     */
    private val kind: Int
    /**
     * The captured value read as the first parameter of the selected call. Its expected type
     * depends on kind, as does that of second.
     */
    private val first: Any?
    private val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes the same values in another order and drops changed. For example, (a, 5, 3, b) yields
     * kind 3 with first a and second b.
     */
    constructor(first: Any?, changed: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * Always yields kind 2, so invoke calls TintedIcon with this modifier and tint. changed is not
     * kept.
     */
    constructor(modifier: androidx.compose.ui.s_2, tint: IconTint, changed: Int) : this(
        2,
        modifier,
        tint,
    )

    // Each kind selects which captured call is run with the two arguments.
    override fun invoke(firstArg: Any?, secondArg: Any?): Any? =
        when (kind) {
            // Like most branches, this one uses only firstArg as the composer and ignores
            // secondArg.
            0 -> {
                val state = first as UnavailableChatState
                val onBackClicked = second as () -> Unit
                val composer = firstArg as m_2
                UnavailableChatScreen(state, onBackClicked, composer, c_2.N(1))
                Unit
            }
            // Sorts one slot entry, held at index in slots, according to its type. firstArg is the
            // index and secondArg the entry.
            1 -> {
                val rememberManager = first as z0_2
                val slots = second as L0_2
                val index = firstArg as Int
                // A k_2 entry is only added to the tracker's pending collection, with no call on
                // the slots.
                if (secondArg is k_2) {
                    ((rememberManager as RememberTracker).pending as androidx.compose.runtime.collection.e_2<Any?>)
                        .b(secondArg)
                } else if (secondArg is B0_2) {
                    // A B0_2 whose a field holds an o_2 is left untouched. Any other B0_2 is
                    // passed with its index to t_2.f and then released through the tracker.
                    if (secondArg.a !is o_2) {
                        t_2.f(slots, index, secondArg)
                        (rememberManager as RememberTracker).release(secondArg)
                    }
                } else if (secondArg is u0_2) {
                    // A u0_2 gets the same t_2.f call followed by its own e(). Entries of any
                    // other type fall through every test and nothing happens.
                    t_2.f(slots, index, secondArg)
                    secondArg.e()
                }
                Unit
            }
            2 -> {
                val modifier = first as androidx.compose.ui.s_2
                val tint = second as IconTint
                val composer = firstArg as m_2
                TintedIcon(modifier, tint, composer, c_2.N(1))
                Unit
            }
            // Hands the personal data state and actions, with the composer, to d_2.B.
            3 -> {
                val state = first as PersonalDataViewState
                val actions = second as PersonalDataActions
                val composer = firstArg as m_2
                org.osmdroid.tileprovider.modules.d_2.B(state, actions, composer, c_2.N(1))
                Unit
            }
            // Kinds 4 to 6 share one shape: a statistics model and a modifier, drawn with the
            // composer and c_2.N(49).
            4 -> {
                val period = first as StatisticsPeriod
                val modifier = second as androidx.compose.ui.s_2
                val composer = firstArg as m_2
                StatisticsPeriodView(period, modifier, composer, c_2.N(49))
                Unit
            }
            5 -> {
                val totals = first as StatisticsTotals
                val modifier = second as androidx.compose.ui.s_2
                val composer = firstArg as m_2
                StatisticsTotalsView(totals, modifier, composer, c_2.N(49))
                Unit
            }
            6 -> {
                val breakdown = first as StatisticsBreakdown
                val modifier = second as androidx.compose.ui.s_2
                val composer = firstArg as m_2
                StatisticsBreakdownView(breakdown, modifier, composer, c_2.N(49))
                Unit
            }
            // Draws one SelectableChip per period, in list order. Here the composer arrives typed
            // as s_2, and secondArg carries the change bits.
            7 -> {
                val periods = first as List<StatisticsPeriod>
                val onSelected = second as (StatisticsPeriod) -> Unit
                val changed = secondArg as Int
                val composer = firstArg as s_2
                // The first argument is bit 0 of changed; the second is whether the low two bits
                // differ from 2. For example, changed 2 gives (0, false) and changed 3 gives (1,
                // true). When M returns false, no chips are drawn and P() is called instead.
                if (composer.M(changed and 1, (changed and 3) != 2)) {
                    for (period in periods) {
                        val selected = period.isSelected
                        val title = period.title
                        // Uses or rather than ||, so both g and i run on every pass even when the
                        // first already reports a change.
                        val inputsChanged = composer.g(onSelected) or composer.i(period)
                        var onClick = composer.J()
                        // Reuse the remembered click callback unless its inputs changed.
                        if (inputsChanged || onClick == l_2.a) {
                            // Each callback captures onSelected and its own period, so every chip
                            // reports its own period. It is stored with g0 in place of the value
                            // J() returned.
                            onClick = ItemClickCallback(11, onSelected, period)
                            composer.g0(onClick)
                        }
                        // Only the selected flag, the callback and the title vary per chip. Every
                        // other slot is null or 0L.
                        SelectableChip(
                            selected,
                            onClick as () -> Unit,
                            null,
                            title,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            composer,
                            AppTheme.changedFlags,
                        )
                    }
                } else {
                    composer.P()
                }
                Unit
            }
            8 -> {
                // Kinds 8 and 9 return whatever the forwarded call returns, whereas the other
                // branches return Unit.
                `cqy$cqf`.a(first as Function1<Any?, Any?>, second as r_2, firstArg as Int, secondArg as String)
            }
            9 -> {
                CombinedContext.c(
                    first as Array<CoroutineContext>,
                    second as Ref.IntRef,
                    firstArg as Unit,
                    secondArg as CoroutineContext.Element,
                )
            }
            // Kinds 10 to 12 and the final branch each draw one part of an order notification,
            // from its model and a modifier.
            10 -> {
                val status = first as NotificationStatus
                val modifier = second as androidx.compose.ui.s_2
                val composer = firstArg as m_2
                OrderNotificationStatus(status, modifier, composer, c_2.N(1))
                Unit
            }
            11 -> {
                val body = first as NotificationBody
                val modifier = second as androidx.compose.ui.s_2
                val composer = firstArg as m_2
                OrderNotificationBody(body, modifier, composer, c_2.N(49))
                Unit
            }
            12 -> {
                val title = first as NotificationTitle
                val modifier = second as androidx.compose.ui.s_2
                val composer = firstArg as m_2
                OrderNotificationTitle(title, modifier, composer, c_2.N(49))
                Unit
            }
            else -> {
                // Reached for kind 13 and for every kind not listed above, negative values
                // included.
                val button = first as NotificationButton
                val modifier = second as androidx.compose.ui.s_2
                val composer = firstArg as m_2
                OrderNotificationButton(button, modifier, composer, c_2.N(1))
                Unit
            }
        }
}
