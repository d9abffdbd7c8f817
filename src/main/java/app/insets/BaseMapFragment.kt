package app.insets

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

/**
 * A map engine's fragment (Google, OpenStreetMap or the vendor SDK), as the screens drive it: they
 * move the camera, pad the map and place markers through these calls, and hear of marker taps and
 * camera moves through the two listeners the engine invokes.
 */
abstract class BaseMapFragment : Fragment() {
    private var markerClick: (MarkerData) -> Boolean = { false }
    private var cameraChange: (GeoPointWithZoom) -> Unit = {}

    /** Told of a tap on a marker; answers whether the tap was handled. */
    val onMarkerClick: (MarkerData) -> Boolean get() = markerClick

    /** Told where the camera stands after it moved. */
    val onCameraChange: (GeoPointWithZoom) -> Unit get() = cameraChange

    open fun setOnMarkerClick(value: (MarkerData) -> Boolean) {
        markerClick = value
    }

    open fun setOnCameraChange(value: (GeoPointWithZoom) -> Unit) {
        cameraChange = value
    }

    abstract fun onMapReady()

    abstract fun onCameraMoved(latitude: Double, longitude: Double, zoom: Float, animate: Boolean)

    abstract fun onZoomChanged(bottomPadding: Float)

    abstract fun onPaddingChanged(top: Int, bottom: Int)

    abstract fun onMapIdle()

    abstract fun onMarkerSelected(marker: MarkerData)

    abstract fun onItemsUpdated(padding: Int, points: List<LatLng>, animate: Boolean)

    abstract fun onClustersLoaded(points: List<LatLng>, insets: Insets2, padding: Int, animate: Boolean)

    /** Told how far (0..1) the bottom panel over the map is open; engines that place nothing by it ignore it. */
    open fun onScrollPercentageChanged(percentage: Float) {}
}
