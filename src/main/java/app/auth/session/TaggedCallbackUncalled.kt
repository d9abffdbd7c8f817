// TaggedCallback's kinds and members that no caller in this app builds: library internals
// (datatransport's event store, WorkManager specs, Compose colour-space transfer functions,
// Firebase ABT, splash screen, GraphQL matching) that R8 merged into it; moved here unchanged from
// TaggedCallback.kt; out of the build (README).
package app.auth.session

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import androidx.compose.animation.core.v_2
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.compose.ui.text.J_2
import androidx.compose.ui.text.h
import androidx.compose.ui.text.input.G_2
import androidx.compose.ui.text.input.I_2
import androidx.compose.ui.text.input.r_2
import androidx.core.view.x
import com.google.firebase.abt.component.AbtRegistrar
import components.Container
import factories.InstanceFactory
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlin.math.abs
import kotlin.math.pow
import logging.Logger
import matching.MatchTarget
import messages.TaggedMessage
import persistence.StoreFunction
import predicates.MatchPredicate
import priorities.PriorityCodes
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.auth.AuthException
import tasks.FailureCallback
import transport.TransportContext

/**
 * kind selects the branch in apply, uncalledAccept, g and matches. The other interface members
 * give the same answer for every kind.
 */
internal abstract class TaggedCallbackUncalled(
    @JvmField val kind: Int
) : Function<Any?, Any?>, StoreFunction<Any?, Any?>, x, Consumer<Any?>, FailureCallback, v_2,
    androidx.compose.ui.graphics.colorspace.i_2, J_2, I_2, androidx.core.splashscreen.b, MatchPredicate,
    InstanceFactory<Any?> {

    /**
     * Kind 0 maps an error to an ErrorSource, 9 loads transport contexts from a database, and 10
     * tests a cursor for rows. Every other kind maps a list through a().
     */
    override fun apply(value: Any?): Any? {
        when (kind) {
            0 -> {
                val throwable = value as Throwable
                // Every entry of apiErrors is checked, so an ApiException whose later error is
                // INVALID_CREDENTIALS still matches. In that case the original exception is
                // replaced by a new AuthException. Any other throwable, including an ApiException
                // without that type, is wrapped unchanged.
                if (throwable is ApiException && throwable.apiErrors.any { error -> error.type == ApiErrorType.INVALID_CREDENTIALS }) {
                    return ErrorSource(AuthException())
                }
                return ErrorSource(throwable)
            }
            9 -> {
                val database = value as SQLiteDatabase
                // The join yields each transport context referred to by at least one events row,
                // once because of distinct. The columns are read back by index: 1 for the backend
                // name, 2 for the priority and 3 for the extras. Column 0, _id, is selected but
                // not read.
                val query = database.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    emptyArray<String>()
                )
                return try {
                    val result = mutableListOf<TransportContext>()
                    while (query.moveToNext()) {
                        val builder = TransportContext.builder().apply {
                            setBackendName(query.getString(1))
                            priority = PriorityCodes.fromValue(query.getInt(2))
                            val encodedExtras = query.getString(3)
                            // Extras are stored Base64-encoded. A null column leaves extras null
                            // instead of being decoded.
                            extras = encodedExtras?.let { Base64.decode(it, 0) }
                        }
                        result.add(builder.build())
                    }
                    result
                } finally {
                    // Closing in finally releases the cursor even when building one of the
                    // contexts throws.
                    query.close()
                }
            }
            10 -> {
                val cursor = value as Cursor
                // Kind 10 is true when the cursor has at least one row, whatever its position.
                return cursor.count > 0
            }
            else -> {
                // A null list gives null. Otherwise each element is replaced by its a() result, in
                // the same order.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<androidx.work.impl.model.i_2>?
                return list?.map { workSpecRelation -> workSpecRelation.a() }
            }
        }
    }

    /**
     * Kind 8 logs the throwable with TaggedMessage(9) and kind 6 with TaggedMessage(8). Every
     * other kind does nothing.
     */
    fun uncalledAccept(value: Any?) {
        when (kind) {
            8 -> Logger.error(value as Throwable, null, TaggedMessage(9))
            6 -> {
                val throwable = value as Throwable
                Logger.error(throwable, null, TaggedMessage(8))
            }
        }
    }

    override fun f(): Boolean = false

    override fun resolve(t: Container): Any? = AbtRegistrar.a(t)

    override fun d(v: Float): Float = v

    override fun c(info: h): G_2 = G_2(info, r_2.a)

    override fun onError(e: Exception) = Unit

    /**
     * Kinds 15 to 18 hand x to d_2's functions, and 13 and 14 are computed here. Any other kind
     * returns x unchanged. In 13 and 14, copySign gives a negative input the mirror image of the
     * positive result.
     */
    override fun g(x: Double): Double = when (kind) {
        15 -> d_2.b(d_2.c, x)
        16 -> d_2.a(d_2.c, x)
        17 -> d_2.d(d_2.d, x)
        18 -> d_2.c(d_2.d, x)
        // Worked example: x 0.5 is above the threshold, so the result is (0.5^0.41667 − 0.05213) /
        // 0.94787 ≈ 0.7354. x 0.001 falls below the threshold and gives 0.001 / 0.0774 ≈ 0.0129.
        13 -> {
            // Linear value to sRGB-encoded value
            val absX = abs(x)
            Math.copySign(
                if (absX >= 0.0031308049535603718) (absX.pow(0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 else absX / 0.07739938080495357,
                x
            )
        }
        // Worked example: x 0.02 is below 0.04045, so the result is 0.02 × 0.0774 ≈ 0.00155. x
        // −0.5 uses the power branch on 0.5, giving (0.94787 × 0.5 + 0.05213)^2.4 ≈ 0.2140, and
        // copySign returns −0.2140.
        14 -> {
            // sRGB-encoded value to linear value
            val absX = abs(x)
            Math.copySign(
                if (absX >= 0.04045) (0.9478672985781991 * absX + 0.05213270142180095).pow(2.4) else absX * 0.07739938080495357,
                x
            )
        }
        else -> x
    }

    /**
     * Kind 20 compares the two targets with sameAs. Any other kind asks prevGql whether it accepts
     * currGql's key, so the order of the arguments matters there.
     */
    override fun matches(currGql: MatchTarget, prevGql: MatchTarget): Boolean = when (kind) {
        20 -> currGql.sameAs(prevGql)
        else -> prevGql.accepts(currGql.key())
    }
}
