/*
 * Wraps Play Core's AppUpdateManager: the constructor registers a listener that pushes each
 * install state into a BehaviorSubject exposed as updateStates, and startUpdateFlow begins an
 * update whose progress then arrives through that listener.
 */
package appupdate

import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateState
import io.reactivex.subjects.BehaviorSubject

/**
 * Runs Google Play's in-app update flow and turns its install states into [AppUpdateState]s.
 */
class AppUpdateManagerHelperImpl(context: Context) : AppUpdateManagerHelper {

    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * Starts at NONE and replays the latest value, so a subscriber that joins after a download
     * began still gets the current state at once.
     */
    val stateSubject: BehaviorSubject<AppUpdateState> = BehaviorSubject.createDefault(AppUpdateState.NONE)

    override val updateStates: BehaviorSubject<AppUpdateState> get() = stateSubject

    /**
     * Must stay above the init block: Kotlin runs property initializers and init blocks in textual
     * order, so registering earlier would pass null.
     */
    private val installStateListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            // Only these three statuses get their own state; any other, such as installing or
            // failed, emits NONE.
            InstallStatus.DOWNLOADING -> stateSubject.onNext(AppUpdateState.UPDATE_DOWNLOADING)
            InstallStatus.DOWNLOADED -> stateSubject.onNext(AppUpdateState.UPDATE_DOWNLOADED)
            InstallStatus.CANCELED -> stateSubject.onNext(AppUpdateState.UPDATE_CANCELLED)
            else -> stateSubject.onNext(AppUpdateState.NONE)
        }
    }

    init {
        updateManager.registerListener(installStateListener)
    }

    /**
     * The result comes back to [activity] under request code [REQUEST_CODE].
     */
    fun startUpdateFlow(updateInfo: AppUpdateInfo, activity: Activity) {
        // IMMEDIATE asks Play for the full-screen flow that keeps the app blocked until the update
        // is installed.
        updateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 250
    }
}
