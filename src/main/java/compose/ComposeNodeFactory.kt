/*
 * Routes each call straight to android.util.Log at the named level, or to Dagger's Preconditions
 * checks. warning and the two-argument logError only forward to warn and error.
 */
package compose

import android.util.Log
import dagger.internal.Preconditions

/** The SDK's logcat log, by level, and the null checks of the providers that hand out instances. */
object ComposeNodeFactory {

    /**
     * The Dagger check rejects a null value. The trailing !! only narrows the result to the
     * non-null type.
     */
    @JvmStatic
    fun <T : Any> checkProvided(value: T?): T = Preconditions.checkNotNullFromProvides(value)!!

    @JvmStatic
    fun <T : Any> ensureNotNull(value: T?): T = Preconditions.checkNotNullFromComponent(value)!!

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun logMessage(tag: String, message: String?) {
        // A null message is logged as the text "null", because toString on a null String? gives
        // that.
        Log.i(tag, message.toString())
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun warning(tag: String, message: String) = warn(tag, message)

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String) = error(tag, message)

    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable) {
        // This overload hands the throwable to Log.e, so its stack trace is written with the
        // message.
        Log.e(tag, message, error)
    }
}
