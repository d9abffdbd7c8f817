package safecall

import sdklog.SdkLogger

/** Runs a chat SDK call so that a crash inside it is logged under the call's name, not thrown. */
object SafeCall {

    fun <T> run(name: String, block: () -> T): T? =
        try {
            block()
        } catch (e: Throwable) {
            SdkLogger.error("CarrotSDK-Crash", "[$name] swallowed", e)
            null
        }
}
