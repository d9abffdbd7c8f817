/*
 * Builds a new dependency on every get() call, choosing its class by the kind fixed at
 * construction. Kinds 1 and 27 and any unlisted value all produce an AppBootstrap.
 */
package app.ui.dispatch

import android.os.Handler
import android.os.Looper
import app.calls.SubjectHolder
import app.startup.AppBootstrap
import dagger.internal.Factory
import ru.mibetec.client.ui.app_report.AppReportScreenFactory
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingScreenFactory
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandler

class ServiceFactory(private val kind: Int) : Factory<Any> {

    /**
     * component is discarded; only kind is kept.
     */
    constructor(component: Any?, kind: Int) : this(kind)

    // Each kind builds a different dependency.
    override fun get(): Any {
        return when (kind) {
            0 -> UnavailableChatLauncher()
            1 -> AppBootstrap()
            // Bound to the main looper whatever thread calls get(), so work posted to it runs on
            // the main thread.
            2 -> Handler(Looper.getMainLooper())
            24 -> SubjectHolder()
            26 -> GlobalPushHandler()
            27 -> AppBootstrap()
            // The screens of the app report and card binding flows.
            29 -> AppReportScreenFactory()
            30 -> BankCardBindingScreenFactory()
            else -> AppBootstrap()
        }
    }
}
