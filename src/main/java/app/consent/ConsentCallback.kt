/*
 * Adapts one ResponseCallback to two kinds of caller, chosen by mode. With mode 0 the target is a
 * Boolean listener: the data_processing consent result is logged, a success also posts
 * ConsentRunnable(0) to the main thread, and the listener always hears true or false. Any other
 * mode treats the target as a CarrotAuthCallback and the result as a User, then resets fields on
 * r_2.q(). The target's type must match mode, or the unchecked casts fail at call time.
 */
package app.consent

import android.os.Handler
import android.os.Looper
import app.logging2.SdkLogEntry
import callbacks.ResponseCallback
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.lib.models.User
import org.osmdroid.tileprovider.modules.r_2
import ru.mibetec.model.carrot.CarrotAuthCallback
import sdklog.SdkLogger

@Suppress("UNCHECKED_CAST")
class ConsentCallback(
    private val target: Any,
    private val mode: Int,
) : ResponseCallback<Any?> {

    override fun onResponse(result: Any?) {
        when (mode) {
            0 -> {
                val resultListener = target as (Boolean) -> Unit
                val ok = result as Boolean
                val level = if (ok) SdkLogLevel.INFO else SdkLogLevel.WARN
                val category = SdkLogCategory.NETWORK
                // The entry is built only when the logger would print or collect at this level;
                // success logs INFO, failure WARN.
                if (SdkLogger.shouldLog(level) || SdkLogger.shouldCollect(level)) {
                    SdkLogger.log(
                        SdkLogEntry(
                            System.currentTimeMillis(),
                            level,
                            category,
                            "UserConsent",
                            "consent data_processing result=$ok",
                            emptyMap(),
                            null
                        )
                    )
                }
                if (ok) {
                    // Posted on the main looper whatever thread delivered the response; the
                    // listener below runs at once, about a second before ConsentRunnable(0).
                    Handler(Looper.getMainLooper()).postDelayed(
                        /* r = */ ConsentRunnable(0),
                        /* delay = */ 1_000L
                    )
                }
                resultListener.invoke(ok)
            }
            else -> {
                // A result that is not a User, null included, throws here before any callback
                // runs.
                val user = result as User
                // A null id reaches this call as an empty string, while the callback below
                // receives it unchanged, possibly null.
                io.jaldafen.android.core.auth.b.a.a(user.id.orEmpty())
                (target as CarrotAuthCallback).onResponse(user.id)
                // The reset runs only after the callback has returned, so the callback still sees
                // the old field values.
                r_2.q().id = ""
                r_2.q().setAuthorized(false)
                r_2.q().botId = ""
                io.jaldafen.android.domain.use_cases.conversations.a.a()
            }
        }
    }

    override fun onFailure(t: Throwable) {
        when (mode) {
            0 -> {
                val resultListener = target as (Boolean) -> Unit
                val level = SdkLogLevel.WARN
                val category = SdkLogCategory.NETWORK
                if (SdkLogger.shouldLog(level) || SdkLogger.shouldCollect(level)) {
                    SdkLogger.log(
                        SdkLogEntry(
                            System.currentTimeMillis(),
                            level,
                            category,
                            "UserConsent",
                            "consent data_processing failed: $t",
                            emptyMap(),
                            null
                        )
                    )
                }
                // A failure never schedules ConsentRunnable; the listener simply gets false.
                resultListener.invoke(false)
            }
            else -> {
                io.jaldafen.android.core.auth.b.a.d(t)
                (target as CarrotAuthCallback).onFailure(t)
            }
        }
    }
}
