/*
 * Finishes setting up a Google map once the SDK delivers it. It stores the map on the fragment,
 * applies a raw-resource style in night mode, sets gestures and UI controls, and connects the
 * fragment's marker and camera listeners. It then marks the fragment ready, runs its queued
 * actions in order and posts a follow-up task to the view.
 */
package map

import android.content.res.Configuration
import android.view.View
import app.dispatch.TaskRunnable
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import com.zenberel.delivery.client.R

class MapReadyCallback(private val fragment: MapFragment, private val view: View) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.map = googleMap
        // Night mode is read from the UI_MODE_NIGHT_MASK bits of the current configuration.
        val isNightMode =
            fragment.requireContext().resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        if (isNightMode) {
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style))
        }

        // Настройка поведения карты
        googleMap.uiSettings.setAllGesturesEnabled(true)
        // This must come after fragment.map is set, because enableMyLocation works through that
        // field.
        fragment.enableMyLocation()
        googleMap.uiSettings.setMyLocationButtonEnabled(false)
        googleMap.uiSettings.setCompassEnabled(false)
        googleMap.uiSettings.setScrollGesturesEnabledDuringRotateOrZoom(false)
        googleMap.uiSettings.setRotateGesturesEnabled(false)

        googleMap.setOnMarkerClickListener(fragment.markerClickListener)
        googleMap.setOnCameraMoveListener(fragment.cameraMoveListener)
        googleMap.setOnCameraIdleListener(fragment.cameraIdleListener)

        // Выполняем действия, отложенные до готовности карты
        val pendingActions = fragment.pendingActions
        // Setting the flag before the loop makes any action that calls runWhenReady run at once,
        // instead of adding to the LinkedList being iterated, which would fail with a
        // ConcurrentModificationException.
        fragment.isMapReady = true
        for (action in pendingActions) {
            action.invoke()
        }
        // The queue is cleared only after every action has run, so each queued action runs exactly
        // once.
        pendingActions.clear()

        // Posted so that it runs on a later pass of the view's message queue, after this callback
        // has returned.
        view.post(TaskRunnable(fragment, 8))
    }
}
