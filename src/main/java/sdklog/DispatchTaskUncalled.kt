// DispatchTask's modes that no caller in this app builds: library internals (datatransport upload, a draw throttler) and the
// chat SDK's other-version push dispatch R8 merged into it; moved here unchanged from DispatchTask.kt; out of the build (README)
package sdklog

import android.app.Service
import app.telemetry.DrawThrottler
import com.google.android.datatransport.Priority
import common.ComponentHolder
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import io.jaldafen.android.presentation.mvp.notifications.NotificationsPresenter
import java.util.concurrent.CountDownLatch
import sdkstate.AppStateHolder
import transport.PaymentDetail
import transport.TransportRuntime
import transport.TransportTarget

    // 1 = DrawThrottler.runThrottled (payload=DrawThrottler)
    // 3 = transport upload with HIGHEST priority, then latch count-down (payload=PaymentDetail, argument=CountDownLatch)
    // 8 = push notification dispatch (payload=Service, argument=Map)
internal fun DispatchTask.uncalledModes() {
        when (mode) {
            1 -> {
                (payload as DrawThrottler).runThrottled(argument as io.jaldafen.android.lib.wss.jwt.c_2)
            }
            3 -> {
                val plugin = payload as PaymentDetail
                val latch = argument as CountDownLatch
                try {
                    val holder: ComponentHolder = plugin.transport
                    val target = (holder.value as TransportTarget).withPriority(Priority.HIGHEST)
                    TransportRuntime.getInstance().uploader.upload(target, 1)
                } catch (e: Exception) {
                    // upload failures are ignored; the latch is released either way
                }
                latch.countDown()
            }
            8 -> {
                val service = payload as Service
                @Suppress("UNCHECKED_CAST")
                val data = argument as Map<String, Any?>
                // The deinitialized flag is checked first, so pushes are dropped after logout even
                // while state is still initialized.
                if (com.bumptech.glide.d_2.s(service, "CarrotSdkDeinitialized")) {
                    SdkLogger.log(SdkLogLevel.WARN, SdkLogCategory.PUSH, "CarrotSDK",
                        "sendPushNotification dropped: SDK deinitialized (logged out)")
                } else if (AppStateHolder.isInitialized()) {
                    val components = AppStateHolder.components
                    // With no components the notification is dropped without any log line.
                    if (components != null) {
                        ((components.provider as dagger.internal.c_2<*>).get() as NotificationsPresenter).o(data)
                    }
                } else {
                    // Uninitialized state is set up from the service before delivery. Failures on
                    // this path are logged, while the initialized path does not catch them.
                    AppStateHolder.initialize(service)
                    try {
                        NotificationsPresenter.i().o(data)
                    } catch (e: Exception) {
                        val error = Exception("postNotification(...) error. Result = " + e.toString())
                        SdkLogger.error("CarrotSDK", error.toString(), error)
                    }
                }
            }
        }
}
