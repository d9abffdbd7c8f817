/*
 * Moves the camera to a fixed point and zoom by copying the current position, so its other fields
 * stay as they are. The move animates over DEBOUNCE_DELAY, or jumps when Duration.ZERO is used.
 */
package ru.mibetec.map.dgis

import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.Zoom

class MoveToPositionAction(
    private val latitude: Double,
    private val longitude: Double,
    private val zoom: Float,
    private val animated: Boolean
) : (Map) -> Unit {
    override fun invoke(map: Map) {
        val position = map.camera.position.copy(
            point = GeoPoint(latitude = latitude, longitude = longitude),
            zoom = Zoom(zoom)
        )
        map.camera.move(position, if (animated) DoubleGisWrapperFragment.DEBOUNCE_DELAY else Duration.ZERO)
    }
}
