/*
 * Centers the owner's map on one point: a kind other than 0 hands a kind-0 copy to runWhenReady,
 * while kind 0 stores a kind-1 copy as pendingAction and then calls setCenter.
 */
package ru.mibetec.map.osm

import org.osmdroid.util.GeoPoint

class MoveMapAction(
    val owner: OsmMapWrapperFragment,
    private val latitude: Double,
    private val longitude: Double,
    private val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit {
        fun noArgs() {
            with(owner) {
                pendingAction = MoveMapAction(this, latitude, longitude, 1)
                mapController!!.setCenter(GeoPoint(latitude, longitude))
            }
        }
        when (kind) {
            0 -> noArgs()
            else -> owner.runWhenReady(MoveMapAction(owner, latitude, longitude, 0))
        }
    }
}
