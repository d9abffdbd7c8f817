/*
 * Acts as one single-argument function whose integer kind picks the branch, with four captured
 * values in the fields and p1 as the per-call input. Kind 0 turns a registration validation
 * response into a Completable. Kind 2 builds a localized message for a parameter error. Kind 1
 * runs one frame of work on the object cast as a recomposer. Kinds 3 and 4 hand everything
 * straight to static helpers. Every other kind, including 5 from the secondary constructor, edits
 * a stored set of client UUIDs and returns null. What each field means depends on kind, so a
 * mismatched combination fails with ClassCastException.
 */
package app.auth.session

import android.content.Context
import android.os.Trace
import androidx.collection.b0
import androidx.compose.runtime.H_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.p0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.snapshots.m_2
import androidx.compose.runtime.y0_2
import androidx.compose.runtime.y_2
import androidx.datastore.preferences.core.b
import androidx.datastore.preferences.core.d_2
import androidx.datastore.preferences.core.e_2
import apierrors.ApiErrorTypes
import app.api.error.ApiParameterError
import apierrors.ApiParameterErrorTypes
import com.fasterxml.jackson.databind.util.g_2
import io.jaldafen.android.presentation.chat.M_2
import io.jaldafen.android.presentation.chat.cqh
import io.jaldafen.android.presentation.chat.q_2
import io.jaldafen.android.presentation.chat.v_2
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import kotlinx.coroutines.B_2
import orders.Limits
import orders.OptionGroup
import pricing.Order
import registration.ValidationResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.client.model.shared.ParameterError
import strings.ResourceStrings
import app.localization.Strings
import uuids.ClientUuidStore

/**
 * Several small lambdas merged into one class; [kind] selects the behaviour and
 * the remaining fields hold the captured values.
 */
public class TaggedLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the field layout that the default branch reads: previousUuid in
     * first, newUuid in second, the store in third and the key in fourth, with kind 5.
     */
    constructor(api: ClientUuidStore, previousUuid: String, newUuid: String, settingsKey: e_2<*>) : this(
        5, previousUuid, newUuid, api, settingsKey
    )

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val firstValue = first as String?
            val secondValue = second as String?
            val thirdValue = third as String?
            val errorTexts = (fourth as RegistrationValidator).errorTexts
            val response = p1 as ValidationResponse
            // Maps each raw error code to its type and collects them into a set, so repeated codes
            // count once.
            val errorSet =
                response.errors.map { code -> ApiErrorTypes.fromCode(code) }.toSet()
            // all() is true for an empty set, so a response with no errors also takes this path
            // and completes normally when no field reports errors.
            if (errorSet.all { it == ApiErrorType.INVALID_PARAMETERS }) {
                // A field adds its errors only when its captured value is non-null. A null value
                // or missing parameterErrors adds an empty set, and the three sets are joined with
                // +.
                val fieldsErrors = (firstValue?.let {
                    response.parameterErrors?.firstFieldErrors?.map { errorCode ->
                        ApiParameterError(
                            ApiParameterErrorTypes.fromCode(errorCode),
                            errorCode,
                            (errorTexts.strings as ResourceStrings).getString(errorCode)
                        )
                    }?.toSet()
                } ?: emptySet()) + (secondValue?.let {
                    response.parameterErrors?.secondFieldErrors?.map { errorCode ->
                        ApiParameterError(
                            ApiParameterErrorTypes.fromCode(errorCode),
                            errorCode,
                            (errorTexts.strings as ResourceStrings).getString(errorCode)
                        )
                    }?.toSet() ?: emptySet()
                } ?: emptySet()) + (thirdValue?.let {
                    response.parameterErrors?.thirdFieldErrors?.map { errorCode ->
                        ApiParameterError(
                            ApiParameterErrorTypes.fromCode(errorCode),
                            errorCode,
                            (errorTexts.strings as ResourceStrings).getString(errorCode)
                        )
                    }?.toSet() ?: emptySet()
                } ?: emptySet())
                // An empty union means no field reported a problem, so validation succeeds with
                // the empty Completable.
                if (fieldsErrors.isEmpty()) {
                    CompletableEmpty.INSTANCE
                } else {
                    Completable.error(ValidationException(fieldsErrors))
                }
            } else {
                // Any error type other than INVALID_PARAMETERS fails with the whole error set,
                // tagged with the request name.
                Completable.error(
                    ApiException(errorSet, null, "validate-register-person")
                )
            }
        }
        3 -> v_2.d(first as Context, second as cqh, third as B_2, fourth as h0_2, p1 as q_2)
        4 -> M_2.r(
            first as io.jaldafen.android.presentation.chat.e_2.b,
            second as h0_2,
            third as h0_2,
            fourth as h0_2,
            p1 as coil.compose.g_2
        )
        2 -> {
            // For kind 2 the fields hold strings, option group, limits and order, in that order,
            // and p1 is the parameter error to describe.
            val strings = first as Strings
            val dossier = second as OptionGroup
            val dateText = third as Limits
            val order = fourth as Order
            val parameterError = p1 as ParameterError
            when (parameterError) {
                // MAX_VALUE fills max_value with the formatted limit. For example, if any option
                // in the group is selected, selectedMaxValue is used; if none is, maxValue is
                // used.
                ParameterError.MAX_VALUE -> (strings as ResourceStrings).getString(
                    2131952716,
                    mapOf(
                        "max_value" to order.formatAmount(
                            if (dossier.options.any { option -> option.isSelected }) {
                                dateText.selectedMaxValue
                            } else {
                                dateText.maxValue
                            }
                        )
                    )
                )
                // The insurance errors and every other error resolve to the text for the error's
                // own label.
                ParameterError.INSURANCE_REQUIRED, ParameterError.INSURANCE_MAX_VALUE_EXCEEDED -> (strings as ResourceStrings).getString(
                    parameterError.label
                )
                else -> (strings as ResourceStrings).getString(
                    parameterError.label
                )
            }
        }
        1 -> {
            val recomposer = first as y0_2
            @Suppress("UNCHECKED_CAST")
            val toRecompose = second as MutableList<H_2>
            @Suppress("UNCHECKED_CAST")
            val toApply = third as MutableList<H_2>
            val framePending = fourth as q0_2
            val frameTimeNanos = p1 as Long
            // The flag is read while holding the recomposer's b_4 monitor. The frame time is
            // passed on and the animation trace section opened only when it is true.
            val hasFrameWork = synchronized(recomposer.b_4) {
                recomposer.y()
            }
            if (hasFrameWork) {
                Trace.beginSection("Recomposer:animation")
                try {
                    recomposer.a_6.b(frameTimeNanos)
                    // The decision is made while holding the m_2.c monitor, and m_2.a() is called
                    // only after that lock is released.
                    val sendApplyNotifications = synchronized(m_2.c) {
                        val modified = m_2.j.h
                        modified != null && modified.c()
                    }
                    if (sendApplyNotifications) {
                        m_2.a()
                    }
                } finally {
                    // Ending the section in finally keeps trace sections balanced even if frame
                    // work throws.
                    Trace.endSection()
                }
            }
            Trace.beginSection("Recomposer:recompose")
            try {
                recomposer.H()
                // Under the lock, drains the pending list into toApply and the invalidated
                // collection into toRecompose, then clears both sources so their entries are
                // handed over exactly once.
                synchronized(recomposer.b_4) {
                    val pending = recomposer.i
                    for (index in 0 until pending.size) {
                        toApply.add(pending[index] as H_2)
                    }
                    recomposer.i.clear()
                    val invalidated = recomposer.h
                    val items = invalidated.a
                    val count = invalidated.c
                    for (index in 0 until count) {
                        toRecompose.add(items[index] as H_2)
                    }
                    recomposer.h.g()
                    // The frame-pending marker is expected to hold c_2.d here. Any other value is
                    // passed with the message to p0_2.b, and the marker is set to null in either
                    // case.
                    if (framePending.a != c_2.d) {
                        p0_2.b("frame not pending")
                    }
                    framePending.a = null
                }
                // A single b0 instance is shared by every F call in this frame.
                val modifiedValues = b0()
                try {
                    // Each non-null result of F is queued in toApply. Clearing toRecompose in
                    // finally keeps this reused captured list empty for the next frame even if a
                    // call throws.
                    for (index in 0 until toRecompose.size) {
                        val composition = recomposer.F(toRecompose[index], modifiedValues)
                        if (composition != null) {
                            toApply.add(composition)
                        }
                    }
                } finally {
                    toRecompose.clear()
                }
                if (toApply.isNotEmpty()) {
                    try {
                        for (index in 0 until toApply.size) {
                            (toApply[index] as y_2).g()
                        }
                    } finally {
                        // Clearing in finally leaves the shared toApply list empty even when one
                        // g() call throws.
                        toApply.clear()
                    }
                }
                synchronized(recomposer.b_4) {
                    recomposer.x()
                }
            } finally {
                Trace.endSection()
            }
        }
        else -> {
            val api = third as ClientUuidStore
            val previousUuid = first as String
            val newUuid = second as String
            @Suppress("UNCHECKED_CAST")
            val settingsKey = fourth as e_2<Set<String?>>
            val settingsValue = p1 as b
            // If previousUuid is already the last recorded UUID, it is only re-filed. This happens
            // when findKey returns an entry whose a field differs from newUuid: the UUID is
            // removed and added back to the set under settingsKey.
            if ((g_2.k(settingsValue, ClientUuidStore.LAST_KEY, "") as String) == previousUuid) {
                val currentClientUuid = api.findKey(settingsValue, previousUuid)
                if (currentClientUuid != null && currentClientUuid.a != newUuid) {
                    // Removal and re-insertion happen while holding the store's monitor, so
                    // callers synchronizing on the same store cannot interleave with these steps.
                    synchronized(api) {
                        api.removeUuid(settingsValue, previousUuid)
                        @Suppress("UNCHECKED_CAST")
                        val clientUuids = HashSet<String?>(
                            g_2.k(settingsValue, settingsKey, HashSet<String?>()) as Collection<String?>
                        )
                        clientUuids.add(previousUuid)
                        settingsValue.e(settingsKey, clientUuids)
                    }
                }
            } else {
                // Otherwise the count is read, defaulting to 0. Because the test is equality, an
                // eviction happens only when the stored count is exactly 29.
                var count = g_2.k(settingsValue, ClientUuidStore.COUNT_KEY, 0L) as Long
                if (count + 1L == 30L) {
                    // Evict the smallest stored value to keep the number of entries bounded
                    synchronized(api) {
                        // The decrement is based on the count re-read inside the lock. For
                        // example, 29 becomes 28 here and is stored as 29 again after the insert
                        // below, so the total stays at 29.
                        val currentCount = g_2.k(settingsValue, ClientUuidStore.COUNT_KEY, 0L) as Long
                        var earliestKeyName = ""
                        var earliestValues: Set<String?> = HashSet()
                        var earliestUuid: String? = null
                        // Scans every set-valued preference and keeps the lexicographically
                        // smallest UUID together with its key name and set; non-set entries are
                        // skipped. For example, sets {"b","d"} and {"c"} select "b".
                        for ((key, value) in settingsValue.a()) {
                            if (value is Set<*>) {
                                @Suppress("UNCHECKED_CAST")
                                val uuids = value as Set<String>
                                for (uuid in uuids) {
                                    // A UUID equal to or greater than the current minimum is
                                    // skipped, so on a tie the first one found is kept.
                                    if (earliestUuid != null && earliestUuid <= uuid) {
                                        continue
                                    }
                                    earliestKeyName = (key as e_2<*>).a
                                    earliestUuid = uuid
                                    earliestValues = uuids
                                }
                            }
                        }
                        // Copies the chosen set, removes the smallest UUID and writes the copy
                        // back under a key rebuilt from the stored name with d_2.c.
                        val oldClientUuids = HashSet<String?>(earliestValues)
                        oldClientUuids.remove(earliestUuid)
                        settingsValue.e(d_2.c(earliestKeyName), oldClientUuids)
                        count = currentCount - 1L
                        settingsValue.d(ClientUuidStore.COUNT_KEY, count)
                    }
                }
                // Adds previousUuid to a copy of the set under settingsKey (empty when absent). It
                // then stores the incremented count and records previousUuid as the last UUID, in
                // that order.
                @Suppress("UNCHECKED_CAST")
                val clientUuids = HashSet<String?>(
                    g_2.k(settingsValue, settingsKey, HashSet<String?>()) as Collection<String?>
                )
                clientUuids.add(previousUuid)
                settingsValue.e(settingsKey, clientUuids)
                settingsValue.d(ClientUuidStore.COUNT_KEY, count + 1L)
                settingsValue.d(ClientUuidStore.LAST_KEY, previousUuid)
            }
            // The default branch yields null whichever path it took.
            null
        }
    }
}
