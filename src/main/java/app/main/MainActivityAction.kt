/*
 * Runs one of two app-update actions on MainActivity when invoked as a function, with the branch
 * fixed by mode at construction. Both branches cast appUpdateManagerHelper and its updateManager
 * to concrete types, so any other implementation throws ClassCastException.
 */
package app.main

import app.tasks.TaskFailureListener
import appupdate.AppUpdateManagerHelperImpl as AppUpdateRelay
import app.update.MaintenanceUpdateListener
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManagerWrapper
import com.zenberel.delivery.client.ui.main.MainActivity
import ru.mibetec.client.ui.cancel_order.CallbackAdapter

class MainActivityAction(
   private val mainActivity: MainActivity,
   private val mode: Int,
) : () -> Unit {
   /**
    * Mode 0 closes the optional update dialog and asks for update info again. Every other mode
    * completes the downloaded update.
    */
   override fun invoke() {
      when (mode) {
         0 -> {
            // The !! requires the dialog to be showing when mode 0 runs; clearing the field
            // afterwards means a second invocation throws.
            mainActivity.optionalUpdateDialog!!.dismiss()
            mainActivity.optionalUpdateDialog = null
            val relay = mainActivity.appUpdateManagerHelper as AppUpdateRelay
            val task = (relay.updateManager as UpdateManagerWrapper).appUpdateInfo
            val listener = MaintenanceUpdateListener(relay, mainActivity, 1)
            // The new update-info task reports success to MaintenanceUpdateListener through
            // CallbackAdapter, and failure to TaskFailureListener.
            task.addOnSuccessListener(CallbackAdapter(listener, 12))
               .addOnFailureListener(TaskFailureListener(9))
         }
         else -> {
            ((mainActivity.appUpdateManagerHelper as AppUpdateRelay).updateManager as UpdateManagerWrapper)
               .completeUpdate()
         }
      }
   }
}
