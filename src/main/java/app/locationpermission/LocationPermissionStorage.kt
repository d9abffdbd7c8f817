/*
 * Keeps, in a key-value store, whether location permission was refused from each of three callers:
 * the order form, the choose-on-map fragment and the fused address picker. Each flag is a property
 * delegated to PreferenceDelegates, so reads and writes go to storage. checkLocationPermission
 * queries the coarse-location grant and saves the result. When permission is granted, it clears
 * all three denial flags, undoing earlier setLocationPermissionDenied calls. A CallerType other
 * than these three makes both the lookup and the setter throw NoWhenBranchMatchedException.
 */
package app.locationpermission

import androidx.core.content.ContextCompat
import app.network.NetworkResourceLoader as LocationPermissionStatus
import preferences.PreferenceDelegates
import com.talledor.base.jsonstorage.KeyValueStorage
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType

/** Remembers, per caller, whether the location permission was denied. */
class LocationPermissionStorage(
    locationPermissionStatus: LocationPermissionStatus,
    storage: KeyValueStorage
) : LocationPermissionProvider {

    private val locationPermissionStatus: LocationPermissionStatus = locationPermissionStatus

    private var locationPermissionDeniedFromOrderForm: Boolean by
        PreferenceDelegates.booleanPreference(storage, "locationPermissionDeniedFromOrderForm")

    private var locationPermissionDeniedFromChooseAddress: Boolean by
        PreferenceDelegates.booleanPreference(storage, "locationPermissionDeniedFromChooseAddress")

    private var locationPermissionDeniedFromFusedAddressPicker: Boolean by
        PreferenceDelegates.booleanPreference(storage, "locationPermissionDeniedFromFusedAddressPicker")

    /**
     * Written on each checkLocationPermission call; nothing in this class reads it back.
     */
    private var savedLocationPermissionCheckResult: Boolean? by
        PreferenceDelegates.nullableProperty(storage, "savedLocationPermissionCheckResult")

    override fun isLocationPermissionDenied(caller: CallerType): Boolean {
        return when (caller) {
            CallerType.ORDER_FORM -> locationPermissionDeniedFromOrderForm
            CallerType.CHOOSE_ON_MAP_FRAGMENT -> locationPermissionDeniedFromChooseAddress
            CallerType.FUSED_ADDRESS_PICKER -> locationPermissionDeniedFromFusedAddressPicker
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun checkLocationPermission(): Boolean {
        // The context must be non-null or the !! throws; a result of 0 is
        // PackageManager.PERMISSION_GRANTED, and only the coarse permission is checked.
        val isPermissionGranted = ContextCompat.checkSelfPermission(
            locationPermissionStatus.context!!,
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == 0
        savedLocationPermissionCheckResult = isPermissionGranted
        // A denial is cleared only by a granted check; a refused check leaves the stored flags as
        // they were.
        if (isPermissionGranted) {
            locationPermissionDeniedFromOrderForm = false
            locationPermissionDeniedFromChooseAddress = false
            locationPermissionDeniedFromFusedAddressPicker = false
        }
        return isPermissionGranted
    }

    /**
     * Marks only the given caller as denied; the other two flags are left unchanged.
     */
    override fun setLocationPermissionDenied(caller: CallerType) {
        when (caller) {
            CallerType.ORDER_FORM -> {
                locationPermissionDeniedFromOrderForm = true
            }
            CallerType.CHOOSE_ON_MAP_FRAGMENT -> {
                locationPermissionDeniedFromChooseAddress = true
            }
            CallerType.FUSED_ADDRESS_PICKER -> {
                locationPermissionDeniedFromFusedAddressPicker = true
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
