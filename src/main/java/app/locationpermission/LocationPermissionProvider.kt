package app.locationpermission

import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType

/** Whether the app may use the location, and which callers the user already turned down. */
interface LocationPermissionProvider {
    fun isLocationPermissionDenied(caller: CallerType): Boolean

    fun checkLocationPermission(): Boolean

    fun setLocationPermissionDenied(caller: CallerType)
}
