// Stand-in for the Galvenor mobile SDK's preferences holder (the SDK is served by no registry):
// the SharedPreferences the app opens for the SDK, and the host app name saved in them.
package cloud.galvenor.mobile_sdk

import android.content.SharedPreferences

object SharedPreferencesManager {

    var preferences: SharedPreferences? = null

    fun saveHostAppName(name: String) {
        preferences?.edit()?.putString("host_app_name", name)?.apply()
    }
}
