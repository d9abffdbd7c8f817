package permissions

import androidx.fragment.app.Fragment
import ru.mibetec.base.utils.openAppSettings

/** Sends the user to the system screens where the app's permissions are granted. */
class PermissionsHelper {
    fun openAppSettings(fragment: Fragment) = fragment.openAppSettings()
}
