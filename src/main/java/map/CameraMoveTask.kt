/*
 * Moves a map camera to a latitude, longitude and zoom when invoked, for either a Google map
 * fragment or an OSM wrapper fragment. Each constructor fixes kind, 0 for MapFragment and 1 for
 * OsmMapWrapperFragment, and invoke switches on it to cast target back to the matching type.
 */
package map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import app.insets.BaseMapFragment
import ru.mibetec.map.osm.OsmMapWrapperFragment

class CameraMoveTask : () -> Unit {
    private val kind: Int
    private val target: BaseMapFragment
    private val lat: Double
    private val lng: Double
    private val zoom: Float
    private val animate: Boolean

    /**
     * The argument order differs from the OSM constructor: animate comes first here and last
     * there.
     */
    constructor(animate: Boolean, target: MapFragment, lat: Double, lng: Double, zoom: Float) {
        kind = 0
        this.animate = animate
        this.target = target
        this.lat = lat
        this.lng = lng
        this.zoom = zoom
    }

    constructor(target: OsmMapWrapperFragment, lat: Double, lng: Double, zoom: Float, animate: Boolean
    ) {
        kind = 1
        this.target = target
        this.lat = lat
        this.lng = lng
        this.zoom = zoom
        this.animate = animate
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target as MapFragment
                // animate picks animateCamera, which moves gradually, or moveCamera, which jumps
                // at once.
                if (animate) {
                    // map!! throws if the map is not set yet, so MapFragment sends this task
                    // through runWhenMapReady.
                    fragment.map!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lng),
                            zoom
                        )
                    )
                } else {
                    fragment.map!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(lat, lng),
                            zoom
                        )
                    )
                }
            }
            else -> {
                val fragment = target as OsmMapWrapperFragment
                // Hands the position to the OSM fragment's own onCameraMoved, passing animate as
                // given.
                fragment.onCameraMoved(lat, lng, zoom, animate)
            }
        }
    }
}
