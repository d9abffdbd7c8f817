package sdkwarn

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import sdklog.SdkLogger

/** The chat SDK's warnings: a call that ran before the SDK was set up, say. */
object SdkWarnLog {

    fun warn(tag: String, message: String) = SdkLogger.log(SdkLogLevel.WARN, SdkLogCategory.GENERAL, tag, message)
}
