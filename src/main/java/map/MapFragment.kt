/*
 * Hosts a Google map inside a child SupportMapFragment and runs map work only once the map exists.
 * Callers' requests are wrapped as task lambdas and passed to runWhenReady or runWhenMapReady.
 * Until MapReadyCallback sets map and isMapReady, these tasks wait in pendingActions, which that
 * callback runs in order and clears. Location display is switched on at resume and when the map
 * becomes ready, and once onMapIdle clears wantsLocation, later enableMyLocation calls do nothing.
 */
package map

import app.util.getApp
import ad.LambdaDispatcher
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.SwitchLambda
import app.insets.BaseMapFragment
import app.insets.Insets2
import app.insets.MarkerData
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.util.LinkedList
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.client.ui.cancel_order.CallbackAdapter
import ru.mibetec.client.ui.maintenance_mode.ListenerAdapter
import ru.mibetec.client.ui.orders_list.menu.MenuFunctionAdapter
import ru.mibetec.map.impl.R

class MapFragment : BaseMapFragment() {
    /**
     * Null until MapReadyCallback stores it and again after onDestroyView, while the tasks
     * dereference it with !!.
     */
    var map: GoogleMap? = null
    var isMapReady: Boolean = false
    var isFullyReady: Boolean = false
    /**
     * The last top padding applied, used as applyPadding's default so that bottom-only updates
     * keep the current top.
     */
    var mapPaddingTop: Int = 0
    /**
     * Tasks waiting for the map, run first to last by MapReadyCallback and then cleared.
     */
    val pendingActions = LinkedList<() -> Any?>()
    val readyActions = LinkedList<() -> Any?>()
    /**
     * Evaluated once when the fragment is constructed, so a permission granted later is not seen
     * by this instance.
     */
    val hasLocationPermission = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    ).any {
            ContextCompat.checkSelfPermission(getApp(), it) == PackageManager.PERMISSION_GRANTED
    }
    var wantsLocation = true

    val markerClickListener = CallbackAdapter(this, 27)

    val cameraMoveListener = ListenerAdapter(this, 26)

    val cameraIdleListener = MenuFunctionAdapter(this, 25)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map callback also receives the view, so its follow-up task can be posted to it.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment_mapView) as SupportMapFragment
        mapFragment.getMapAsync(MapReadyCallback(this, view))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both fields makes tasks requested after the view is gone queue up instead of
        // touching the old map.
        map = null
        isMapReady = false
    }

    override fun onResume() {
        super.onResume()
        enableMyLocation()
    }

    /**
     * The caller's animate flag is ignored: this always centres without animation and with fixed
     * Insets2(0, 0, 15).
     */
    override fun onItemsUpdated(
        padding: Int,
        points: List<LatLng>,
        animate: Boolean
    ) {
        onClustersLoaded(
            points,
            Insets2(0, 0, 15),
            padding,
            false
        )
    }

    override fun onPaddingChanged(top: Int, bottom: Int) {
        runWhenReady(SetPaddingTask(this, top, bottom))
    }

    override fun onClustersLoaded(
        points: List<LatLng>,
        insets: Insets2,
        padding: Int,
        animate: Boolean
    ) {
        // An empty list would make LatLngBounds.Builder.build throw, so it is reported as a
        // non-fatal error and dropped.
        if (points.isEmpty()) {
            recordNonFatal(RuntimeException("centerOnArea points are empty"))
            return
        }
        // Animation is forced off while the map is not ready, so a queued camera change jumps to
        // place once it runs.
        val animateState = if (!isMapReady) false else animate
        runWhenMapReady(CenterOnAreaTask(this, points, padding, animateState, insets))
    }

    override fun onMapReady() {
        runWhenReady(LambdaDispatcher(this, 10))
    }

    /**
     * Переместить камеру; анимация возможна только когда карта инициализирована
     */
    override fun onCameraMoved(lat: Double, lng: Double, zoom: Float, animate: Boolean) {
        val animateState = if (!isMapReady) false else animate
        runWhenMapReady(CameraMoveTask(animateState, this, lat, lng, zoom))
    }

    /**
     * Passed with kind 0, so BottomPaddingTask sets the bottom padding to abs(value.toInt()): for
     * example -120.7f becomes -120, then 120, and the top stays at mapPaddingTop.
     */
    override fun onZoomChanged(bottomPadding: Float) {
        runWhenReady(BottomPaddingTask(this, bottomPadding, 0))
    }

    override fun onMarkerSelected(marker: MarkerData) {
        runWhenReady(SwitchLambda(3, marker, this))
    }

    /**
     * If the map is ready the task runs now. If isFullyReady is also false, it is recorded in
     * readyActions as well. If the map is not ready, it goes into both pendingActions and
     * readyActions.
     */
    fun runWhenMapReady(func: () -> Any?) {
        if (isMapReady && isFullyReady) {
            func()
        } else if (isMapReady && !isFullyReady) {
            func()
            readyActions.add(func)
        } else {
            pendingActions.add(func)
            readyActions.add(func)
        }
    }

    /**
     * Runs the task now if the map is ready, otherwise queues it in pendingActions only; it is
     * never put in readyActions.
     */
    fun runWhenReady(func: () -> Any?) {
        if (isMapReady) {
            func()
        } else {
            pendingActions.add(func)
        }
    }

    /**
     * The lint warning is suppressed because the call below is guarded by hasLocationPermission.
     */
    @SuppressLint("MissingPermission")
    fun enableMyLocation() {
        if (wantsLocation && hasLocationPermission) {
            // map is null before the map is ready, so a resume before then does nothing;
            // MapReadyCallback calls this again once map is set.
            map?.isMyLocationEnabled = true
        }
    }

    override fun onMapIdle() {
        wantsLocation = false
        if (hasLocationPermission) {
            map?.isMyLocationEnabled = false
        }
    }

    /**
     * The top defaults to the stored mapPaddingTop, and every call stores the top it was given.
     */
    fun applyPadding(map: GoogleMap, top: Int = mapPaddingTop, bottom: Int) {
        mapPaddingTop = top
        map.setPadding(0, top, 0, bottom)
    }
}
