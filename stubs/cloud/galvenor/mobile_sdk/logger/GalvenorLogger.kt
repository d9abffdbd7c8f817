// Stand-in for the Galvenor mobile SDK's logger (the SDK is served by no registry): writes to
// logcat, tagged with the class of the object that logs, from the level the app sets.
package cloud.galvenor.mobile_sdk.logger

import android.util.Log

enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }

object GalvenorLogger {

    var level = Level.ERROR

    fun d(parent: Any, message: String) {
        if (level <= Level.DEBUG) Log.d(parent.javaClass.simpleName, message)
    }

    fun w(parent: Any, message: String) {
        if (level <= Level.WARN) Log.w(parent.javaClass.simpleName, message)
    }
}
