/*
 * Callers subscribe to one Rx Single, which emits the location once or fails.
 */
package ru.mibetec.model.location

import io.reactivex.Single
import ru.mibetec.base.utils.GeoLocation

/** The device's current location. */
interface CurrentLocationProvider {
    fun acquireCurrentLocation(): Single<GeoLocation>
}
