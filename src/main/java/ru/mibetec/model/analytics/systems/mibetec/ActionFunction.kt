/*
 * Gathers many unrelated one-argument actions in one function class. The type chosen at
 * construction picks a branch in invoke, which casts the captured target and argument to that
 * branch's types and applies them, passing the call argument o where the branch uses it. Branches
 * return Unit, null or a newly built value, depending on the case. A target or argument that does
 * not match the type fails with ClassCastException when the function is invoked, not when it is
 * built. Any type other than 0–14 falls into the default branch, which writes a PopUpDbEntity.
 */
package ru.mibetec.model.analytics.systems.mibetec

import Ad.ZenreRixModel
import Ad.ZenreRixSettings
import Eb.FormStateFactory
import io.jaldafen.android.data.db.files.SavedFile
import io.jaldafen.android.data.db.messages.BotActionsEntity
import io.jaldafen.android.data.db.messages.ClosedMessage
import io.jaldafen.android.data.db.messages.ExpirationMessage
import io.jaldafen.android.data.db.messages.FailSendingMessage
import io.jaldafen.android.data.db.messages.ReadMessage
import io.jaldafen.android.data.db.messages.SendingMessageToBroadcastReceiver
import io.jaldafen.android.data.db.messages.ShowedPush
import io.jaldafen.android.data.db.popup.PopUpDbEntity
import io.reactivex.internal.operators.observable.ObservableAllSingle
import ru.mibetec.model.bank_card.local.BankCardDao_Impl
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord
import app.bankcard.CardsRepository
import ve.DaltaTraStateDao_Impl
import app.zenrerix.ZenreRixModelFactory
import app.heartbeat.PreferenceValueStore

/** Single-argument lambdas capturing a [target] and an [argument], selected by [type]. */
@Suppress("UNCHECKED_CAST")
class ActionFunction(
    @JvmField val type: Int,
    @JvmField val target: Any,
    @JvmField val argument: Any,
) : (Any?) -> Any? {
    /**
     * Casts to generic types such as List<Nothing> or ArrayList<Nothing> are unchecked, so a wrong
     * element type shows up only later, where an element is read.
     */
    override fun invoke(o: Any?): Any? = when (type) {
        // Stores the captured ObservableAllSingle as the provider's pendingSync and ignores o.
        // StateFunction mode 0 resets the same field to null.
        0 -> {
            (target as MibetecAnalyticsProvider).pendingSync = argument as ObservableAllSingle<*>
            Unit
        }
        // Returns whatever refreshCardsWithFallback returns; o is ignored.
        1 -> (target as CardsRepository).refreshCardsWithFallback(argument as List<Nothing>)
        // Branches 2 and 3 pass o as the first argument of an insertionAdapter call, together with
        // the captured list or record, and then return Unit.
        2 -> {
            (target as BankCardDao_Impl).insertionAdapter.e(o as N1.a, argument as ArrayList<Nothing>)
            Unit
        }
        3 -> {
            (target as DaltaTraStateDao_Impl).insertionAdapter.f(o as N1.a, argument as DaltaTraStateRecord)
            Unit
        }
        // Branches 4 to 11 cast a field of the target to A8.d_2, call its f with o and one
        // captured entity, and return null rather than Unit.
        4 -> {
            ((target as kotlin.reflect.jvm.internal.impl.load.kotlin.c_2).b_4 as A8.d_2).f(o as N1.a, argument as SavedFile)
            null
        }
        5 -> {
            ((target as y8.b).c as A8.d_2).f(o as N1.a, argument as BotActionsEntity)
            null
        }
        6 -> {
            ((target as y8.b).c as A8.d_2).f(o as N1.a, argument as ClosedMessage)
            null
        }
        7 -> {
            ((target as y8.b).c as A8.d_2).f(o as N1.a, argument as ExpirationMessage)
            null
        }
        8 -> {
            ((target as y8.b).c as A8.d_2).f(o as N1.a, argument as FailSendingMessage)
            null
        }
        9 -> {
            ((target as y8.b).c as A8.d_2).f(o as N1.a, argument as ReadMessage)
            null
        }
        10 -> {
            ((target as y8.b).c as A8.d_2).f(o as N1.a, argument as SendingMessageToBroadcastReceiver)
            null
        }
        11 -> {
            ((target as y8.b).c as A8.d_2).f(o as N1.a, argument as ShowedPush)
            null
        }
        // Takes the same ShowedPush argument as branch 11, but casts the field to z8.b instead of
        // A8.d_2.
        12 -> {
            ((target as y8.b).c as z8.b).f(o as N1.a, argument as ShowedPush)
            null
        }
        // Builds a ZenreRixModel with origin NEW from the settings passed as o and the factory's
        // collaborators. The captured argument fills the one slot that the factory does not
        // supply.
        13 -> (target as ZenreRixModelFactory).let { factory ->
            (o as ZenreRixSettings).let { settings ->
                val defaultState = factory.defaultState
                // defaultState is read once and used twice, for the model and for createFormState,
                // so both get the same value.
                val timeZone = factory.timeZoneProvider.timeZone
                ZenreRixModel(
                    ZenreRixOrigin.NEW,
                    null,
                    settings,
                    defaultState,
                    timeZone,
                    factory.api,
                    argument as com.bumptech.glide.load.engine.e_2,
                    factory.geocoderProvider,
                    factory.formStateSaver,
                    factory.attributionProvider,
                    factory.phoneFormatUtils,
                    factory.advertisingInfoProvider,
                    FormStateFactory.createFormState(settings, defaultState)
                )
            }
        }
        // Writes the captured string into the preferences object o under VALUE_KEY, then passes
        // the same object and value to applyValue. The branch returns null, not the preferences.
        14 -> (target as PreferenceValueStore).let { store ->
            val value = argument as String
            (o as androidx.datastore.preferences.core.b).also {
                it.d(PreferenceValueStore.VALUE_KEY, value)
                store.applyValue(it, value)
            }
            null
        }
        else -> {
            ((target as y8.b).c as z8.b).f(o as N1.a, argument as PopUpDbEntity)
            null
        }
    }
}
