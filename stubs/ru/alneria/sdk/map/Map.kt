// Stand-in for the vendor maps SDK's map (renamed here to ru.alneria.sdk; no registry serves it). A plain
// stand-in: no tiles are fetched or drawn. The map keeps its camera (position, padding, state) and its
// objects, so the app's calls land and can be read back; its controls' handlers change nothing.
package ru.alneria.sdk.map

import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import ru.alneria.sdk.Context
import ru.alneria.sdk.Duration
import ru.alneria.sdk.coordinates.GeoPoint
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.geometry.Geometry

class Zoom(val value: Float)

data class CameraPosition(val point: GeoPoint, val zoom: Zoom)

class Padding(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)

enum class CameraState { FREE, BUSY }

enum class Gesture { TILT }

/** Values over time: a listener hears each new one until the returned handle is closed. */
class Channel<T> {
    private val listeners = ArrayList<(T) -> Any?>()

    fun connect(listener: (T) -> Any?): AutoCloseable {
        listeners += listener
        return AutoCloseable { listeners -= listener }
    }

    fun send(value: T) {
        listeners.toList().forEach { it(value) }
    }
}

class Camera {
    val positionChannel = Channel<CameraPosition>()
    val stateChannel = Channel<CameraState>()
    var padding = Padding()
    var position = CameraPosition(GeoPoint(0.0, 0.0), Zoom(0f))
        private set

    /** Moves at once; a move is reported as busy while it runs and free once done. */
    fun move(position: CameraPosition, duration: Duration) {
        stateChannel.send(CameraState.BUSY)
        this.position = position
        positionChannel.send(position)
        stateChannel.send(CameraState.FREE)
    }
}

/** Centres [geometry] in [camera]'s view, at the camera's zoom. */
fun calcPosition(camera: Camera, geometry: Geometry): CameraPosition {
    val points = geometry.points
    val latitudes = points.map { it.latitude.value }
    val longitudes = points.map { it.longitude.value }
    val center = GeoPoint((latitudes.min() + latitudes.max()) / 2, (longitudes.min() + longitudes.max()) / 2)
    return CameraPosition(center, camera.position.zoom)
}

class MyLocationMapObjectSource(val context: Context)

class Map {
    val camera = Camera()
    val sources = ArrayList<MyLocationMapObjectSource>()

    fun addSource(source: MyLocationMapObjectSource) {
        sources += source
    }

    fun removeSource(source: MyLocationMapObjectSource) {
        sources -= source
    }
}

class Anchor(val x: Float, val y: Float)

class Image(val bitmap: Bitmap)

fun imageFromBitmap(context: Context, bitmap: Bitmap) = Image(bitmap)

class MarkerOptions(val position: GeoPointWithElevation, val icon: Image, val anchor: Anchor)

class Marker(val options: MarkerOptions)

class MapObjectManager(val map: Map) {
    val objects = ArrayList<Marker>()

    fun addObject(marker: Marker) {
        objects += marker
    }

    fun removeAll() {
        objects.clear()
    }
}

class RenderedObject(val item: Any?)

class RenderedObjectInfo(val item: RenderedObject)

class GestureManager {
    val disabled = HashSet<Gesture>()

    fun disableGesture(gesture: Gesture) {
        disabled += gesture
    }
}

/** The map's view: it hands out its map and keeps its copyright label's placement. */
class MapView @JvmOverloads constructor(context: android.content.Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), DefaultLifecycleObserver {
    val map = Map()
    val gestureManager: GestureManager? = GestureManager()
    val tapCallbacks = ArrayList<(List<RenderedObjectInfo>) -> Boolean>()
    var copyrightGravity = 0
        private set
    var copyrightMargins = listOf(0, 0, 0, 0)
        private set

    fun getMapAsync(callback: (Map) -> Unit) {
        callback(map)
    }

    fun addObjectTappedCallback(callback: (List<RenderedObjectInfo>) -> Boolean) {
        tapCallbacks += callback
    }

    fun setCopyrightGravity(gravity: Int) {
        copyrightGravity = gravity
    }

    fun setCopyrightMargins(left: Int, top: Int, right: Int, bottom: Int) {
        copyrightMargins = listOf(left, top, right, bottom)
    }

    companion object {
        /** Hands the view's map to a waiting callback. */
        @JvmStatic
        fun a(callback: Function1<*, *>, view: MapView) {
            @Suppress("UNCHECKED_CAST")
            (callback as (Map) -> Any?).invoke(view.map)
        }

        @JvmStatic
        fun c(view: MapView) {
        }

        @JvmStatic
        fun d(mapView: MapView, view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
    }
}

class IndoorControl {
    companion object {
        @JvmStatic
        fun b(control: IndoorControl) {
        }

        @JvmStatic
        fun c(level: Int, control: IndoorControl) {
        }

        @JvmStatic
        fun d(control: IndoorControl) {
        }
    }
}

class ZoomControlModel

class ZoomControlButton

class ZoomControl {
    companion object {
        /** Answers whether the touch was used; the stand-in zooms nothing and leaves it to the view. */
        @JvmStatic
        fun a(model: ZoomControlModel, button: ZoomControlButton, view: View, event: MotionEvent) = false
    }
}

class CompassControlModel

class CompassControl {
    companion object {
        @JvmStatic
        fun a(model: CompassControlModel, view: View) {
        }
    }
}

class MyLocationControlModel

class MyLocationControl {
    companion object {
        @JvmStatic
        fun a(model: MyLocationControlModel, view: View) {
        }
    }
}
