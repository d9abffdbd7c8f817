/*
 * Reads the device's last known location from the fused location client and wraps it as a Single
 * of GeoLocation. A null location and a failed task both end in the same ApiException carrying
 * CURRENT_LOCATION_ERROR.
 */
package ru.mibetec.model.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Single
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.GeoLocation

class LocationProvider(context: Context) : CurrentLocationProvider {

    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    override fun acquireCurrentLocation(): Single<GeoLocation> {
        return Single.create { emitter ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (emitter.isDisposed) return@addOnSuccessListener

                    // lastLocation can succeed with a null location when none is available, and
                    // that case is turned into an error.
                    location?.let {
                        emitter.onSuccess(GeoLocation(it.latitude, it.longitude))
                    } ?: emitter.onError(
                        ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, "lastLocation")
                    )
                }
                .addOnFailureListener {
                    if (emitter.isDisposed) return@addOnFailureListener

                    // The task's exception is not passed on, so callers only see the error type.
                    emitter.onError(
                        ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, "lastLocation")
                    )
                }
        }
    }
}
