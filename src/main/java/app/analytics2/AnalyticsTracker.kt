/*
 * Base for one analytics backend, named by systemType: each subclass must send events and user
 * properties and handle user id changes, while the other hooks do nothing by default.
 */
package app.analytics2

import android.content.Intent
import android.net.Uri
import android.content.Context
import ru.mibetec.model.analytics.base.AnalyticsSystemType

abstract class AnalyticsTracker {

    abstract val systemType: AnalyticsSystemType

    abstract fun trackUserProperty(property: UserProperty2)

    abstract fun trackEvent(event: AnalyticsEvent)

    abstract fun onUserId(userId: Long?)

    open fun setExperiments(experiments: Map<String, String>) {}

    open fun trackRateOrderScreen() {}

    open fun getDefaultParams(): Map<String, Any> = emptyMap()

    open fun handleIntent(intent: Intent, context: Context) {}

    open fun handleDeepLink(uri: Uri) {}
}
