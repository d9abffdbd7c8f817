package app.update

import appupdate.AppUpdateManagerHelperImpl
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zenberel.delivery.client.ui.main.MainActivity

/**
 * Starts the update flow with the update info Play sends back, for MainActivityAction's mode 0.
 */
class MaintenanceUpdateListener(
    val relay: AppUpdateManagerHelperImpl,
    val activity: MainActivity,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(updateInfo: Any?): Any? = relay.startUpdateFlow(updateInfo as AppUpdateInfo, activity)
}
