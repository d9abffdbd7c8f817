package appupdate

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState
import io.reactivex.subjects.Subject

/**
 * Reports the state of an in-app update that Google Play downloads or installs.
 */
interface AppUpdateManagerHelper {
    val updateStates: Subject<AppUpdateState>
}
