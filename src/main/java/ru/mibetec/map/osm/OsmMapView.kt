/*
 * Extends the osmdroid MapView to track whether a finger is down and to notify registered
 * fragments. Each resize posts a DeferredViewAction to every size listener's main handler. Each
 * release or cancel sets every touch listener's pending action, then reports the map center and
 * zoom as a camera change.
 */
package ru.mibetec.map.osm

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.insets.GeoPointWithZoom
import org.osmdroid.views.MapView

class OsmMapView(context: Context?, attrs: AttributeSet?): MapView(context, attrs) {

    var touching: Boolean = false
    val sizeListeners: ArrayList<FragmentReference> = arrayListOf()
    val touchListeners: ArrayList<FragmentOwner> = arrayListOf()

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeListeners.forEach {
            val fragment = it.fragment
            fragment.mainHandler.post(DeferredViewAction(fragment, 1))
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                // Keeps parent views from intercepting the drag until up or cancel.
                requestDisallowInterceptTouchEvent(true)
                touching = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                requestDisallowInterceptTouchEvent(false)
                touching = false
                touchListeners.forEach {
                    val fragment = it.fragment
                    fragment.pendingAction = OsmMapOverlayAction(fragment, 1)
                    fragment.getMapCenterLatLng().run {
                        fragment.onCameraChange(GeoPointWithZoom(latitude, longitude, zoomLevelDouble.toFloat(), true))
                    }
                }
            }
        }
       // super.onTouchEvent is never called, and false is returned for every event.
       return false
    }

}
