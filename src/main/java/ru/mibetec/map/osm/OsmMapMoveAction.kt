/*
 * Moves the fragment's osmdroid map to a given point and zoom, either animated or instantly, after
 * first storing the same target and tracking flag as the fragment's pending CameraMoveTask.
 */
package ru.mibetec.map.osm

import map.CameraMoveTask
import org.osmdroid.util.GeoPoint

internal class OsmMapMoveAction(
    private val fragment: OsmMapWrapperFragment,
    private val animate: Boolean,
    private val latitude: Double,
    private val longitude: Double,
    private val zoom: Float,
    private val keepTracking: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.pendingAction = CameraMoveTask(
            fragment,
            latitude,
            longitude,
            zoom,
            keepTracking
        )
        if (animate) {
            fragment.mapController!!.animateTo(GeoPoint(latitude, longitude), zoom.toDouble(), null)
        } else {
            // Without animation, zoom is applied before the center, as two immediate calls.
            fragment.mapController!!.setZoom(zoom.toDouble())
            fragment.mapController!!.setCenter(GeoPoint(latitude, longitude))
        }
    }
}
