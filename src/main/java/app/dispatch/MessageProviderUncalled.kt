// MessageProvider's kinds that no caller in this app builds: the chat SDK's credential and session clean-up R8 merged
// into it; moved here unchanged from MessageProvider.kt; out of the build (README)
package app.dispatch

import io.jaldafen.android.lib.wss.jwt.clearAllCreds
import io.jaldafen.android.lib.wss.jwt.getRefreshToken
import app.scope.SdkStateHolder
import app.session.SessionCleaner

internal fun MessageProvider.uncalledKinds() {
    when (type) {
        22 -> {
            clearAllCreds()
            Unit
        }
        23 -> {
            SessionCleaner.clear()
            Unit
        }
        // The refresh token wins. Otherwise the stored "CarrotToken" is read, and an empty
        // value becomes null. This throws if the SDK state is not set.
        24 -> {
            val refreshToken: String? = getRefreshToken()
            if (refreshToken != null) {
                refreshToken
            } else {
                val sdkState: SdkStateHolder = io.jaldafen.android.lib.a.b
                    ?: throw IllegalStateException("CarrotSDK is not initialized. Call CarrotSDK.setup(...) first.")
                val storedToken: String? = com.bumptech.glide.d_2.z(sdkState.getStorage(), "CarrotToken")
                if (storedToken == null || storedToken.length == 0) null else storedToken
            }
        }
    }
}
