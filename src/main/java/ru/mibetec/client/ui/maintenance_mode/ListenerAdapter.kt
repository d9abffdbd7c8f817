package ru.mibetec.client.ui.maintenance_mode

import app.insets.GeoPointWithZoom
import com.google.android.gms.maps.GoogleMap
import map.MapFragment

/**
 * The Google map's camera-move listener (kind 26, the only one the code creates): on every step
 * of a camera move it tells the map fragment's host where the camera now stands, as the other
 * map engines do.
 */
class ListenerAdapter(val target: Any, val kind: Int) : GoogleMap.OnCameraMoveListener {

    override fun onCameraMove() {
        val fragment = target as MapFragment
        val camera = fragment.map!!.cameraPosition
        fragment.onCameraChange.invoke(GeoPointWithZoom(camera.target.latitude, camera.target.longitude, camera.zoom, true))
    }
}
