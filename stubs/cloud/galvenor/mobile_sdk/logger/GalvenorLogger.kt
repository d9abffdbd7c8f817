// Stand-in for the Galvenor mobile SDK's logger (the SDK is served by no registry): writes to
// logcat, tagged with the class of the object that logs.
package cloud.galvenor.mobile_sdk.logger

import android.util.Log

object GalvenorLogger {

    fun d(parent: Any, message: String) {
        Log.d(parent.javaClass.simpleName, message)
    }
}
