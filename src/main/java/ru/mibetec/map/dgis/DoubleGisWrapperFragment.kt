/*
 * Hosts the map SDK view as a BaseMapFragment and turns the base class's callbacks into camera,
 * padding and location-layer changes. The map arrives later through getMapAsync. Until then every
 * request goes into pendingActions, and setMapReady(true) runs the queue in order. Requests made
 * before the map is ready are applied without animation. onDestroyView closes the held resources
 * and drops the map, so later requests wait in the queue for the next view's map.
 */
package ru.mibetec.map.dgis

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.insets.BaseMapFragment
import app.insets.GeoPointWithZoom
import app.insets.Insets2
import app.insets.MarkerData
import com.google.android.gms.maps.model.LatLng
import common.AppContextProvider
import dgisbinding.DoubleGisWrapperBinding
import java.util.LinkedList
import logging.Logger
import ru.alneria.sdk.Duration
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapObjectManager
import ru.alneria.sdk.map.MyLocationMapObjectSource
import ru.alneria.sdk.map.Padding
import ru.alneria.sdk.positioning.DefaultLocationSource
import ru.alneria.sdk.positioning.registerPlatformLocationSource
import ru.mibetec.base.utils.viewBindingOf

class DoubleGisWrapperFragment : BaseMapFragment() {

    companion object {
        val DEBOUNCE_DELAY = Duration.ofMilliseconds(500)

        /**
         * Reads the SDK's latitude and longitude wrappers into a plain LatLng; zoom is dropped.
         */
        fun toLatLng(position: CameraPosition): LatLng {
            return LatLng(
                position.point.latitude.value,
                position.point.longitude.value
            )
        }

        /** Where the SDK's camera stands, as the screens take it; only the user moves a free camera. */
        fun toMapPosition(position: CameraPosition) =
            GeoPointWithZoom(position.point.latitude.value, position.point.longitude.value, position.zoom.value, true)
    }

    val binding by viewBindingOf(DoubleGisWrapperBinding::inflate)

    /**
     * Assigned in the getMapAsync callback and nulled in onDestroyView; runWhenMapReady queues
     * work while it is null.
     */
    var map: Map? = null

    var objectManager: MapObjectManager? = null

    /**
     * Needs an attached activity whose application implements DgisApplication; the cast fails
     * otherwise.
     */
    val sdkContext by lazy {
        // The lazy block runs on first access, so that access must come while an activity is
        // attached.
        val application = requireActivity().application
        (application as DgisApplication).dgisContext
    }

    private val locationSource by lazy {
        val application = requireActivity().application
        DefaultLocationSource(application)
    }

    val locationObjectSource by lazy {
        // Registration happens inside the lazy block, so it runs once per fragment instance, on
        // the first add or remove of the location layer, and it touches sdkContext at that moment.
        registerPlatformLocationSource(sdkContext, locationSource)
        MyLocationMapObjectSource(sdkContext)
    }

    /**
     * Separate from map being non-null: it decides whether cluster fits and camera moves may
     * animate.
     */
    private var mapReady = false
    /**
     * A FIFO queue, so queued actions run in the order they were requested.
     */
    private val pendingActions = LinkedList<(Map) -> Unit>()
    var mapResource: AutoCloseable? = null
    var overlayResource: AutoCloseable? = null
    private val emptyItems = listOf<LatLng>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("DGIS") { sdkContext.toString() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    private val permissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    // Checked once when the fragment is created: true if any location permission is granted.
    private val hasPermissions: Boolean = permissions.any { passToSdk ->
        val context = AppContextProvider.appContext
        // Uses the application context, so the check works at construction before the fragment is
        // attached.
        ContextCompat.checkSelfPermission(context, passToSdk) ==
            PackageManager.PERMISSION_GRANTED
    }

    override fun onMapIdle() {
        // After this, onResume no longer re-adds the location layer, because nothing shown sets
        // resumed back to true.
        resumed = false
        if (hasPermissions) {
            runWhenMapReady { it.removeSource(locationObjectSource) }
        }
    }

    // Runs the action now if the map is available, otherwise queues it.
    private fun runWhenMapReady(action: ((Map) -> Unit)) {
        // The local copy lets the null check smart-cast, since the property can change between the
        // check and the call.
        val map = map
        if (map != null) {
            action(map)
        } else {
            // A queued action waits for the next setMapReady(true).
            pendingActions += action
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resources are closed before they are dropped so that nothing keeps a handle to the
        // destroyed view's map.
        mapResource?.close()
        mapResource = null

        overlayResource?.close()
        overlayResource = null

        map = null
        // With map null and mapReady false, later requests queue until a new view's map arrives,
        // and they run without animation.
        setMapReady(false)
    }

    override fun onClustersLoaded(
        items: List<LatLng>,
        insets: Insets2,
        durationMs: Int,
        forceUpdate: Boolean,
    ) {
        // An empty list leaves the camera as it is and queues nothing.
        if (items.isEmpty()) {
            Logger.log("DGIS") {
                "empty"
            }
            return
        }

        // Example: forceUpdate true before the map exists gives false, so the queued fit is
        // applied without animation when the queue runs.
        val doAnimate = if (!mapReady) false else forceUpdate

        runWhenMapReady(
            FitGeometryAction(
                items,
                insets,
                durationMs,
                doAnimate,
            )
        )
    }

    /**
     * Starts true; only onMapIdle clears it.
     */
    private var resumed = true

    override fun onResume() {
        super.onResume()
        // The location layer is added only while resumed is still true and at least one location
        // permission was granted.
        if (resumed && hasPermissions) {
            runWhenMapReady { it.addSource(locationObjectSource) }
        }
    }

    // Once the map is ready, runs and clears the queued actions.
    fun setMapReady(ready: Boolean) {
        mapReady = ready
        if (ready) {
            pendingActions.forEach {
                // Relies on map being set before setMapReady(true) is called, as the getMapAsync
                // callback does.
                it(map!!)
            }
            pendingActions.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map view follows the view lifecycle, not the fragment's, so it stops with
        // onDestroyView.
        viewLifecycleOwner.lifecycle.addObserver(binding.map)

        // The map and object manager are assigned before the queue runs, because queued actions
        // dereference map.
        binding.map.getMapAsync { map ->
            this.map = map
            objectManager = MapObjectManager(map)
            setMapReady(true)
        }
        binding.map.addObjectTappedCallback { objects ->
            true
        }
        binding.map.setCopyrightGravity(Gravity.BOTTOM or Gravity.START)
    }

    override fun onZoomChanged(bottomMarginPx: Float) {
        // The margin is the negated, truncated value: 42.7f gives a bottom margin of -42.
        binding.map.setCopyrightMargins(0, 0, 0, -bottomMarginPx.toInt())
    }

    override fun onPaddingChanged(newTopPadding: Int, newBottomPadding: Int) {
        runWhenMapReady {
            // Only top and bottom are passed; other sides take the Padding defaults.
            it.camera.padding = Padding(top = newTopPadding, bottom = newBottomPadding)
        }
    }

    override fun onCameraMoved(
        longitude: Double,
        latitude: Double,
        zoom: Float,
        animated: Boolean,
    ) {
        runWhenMapReady(
            MoveToPositionAction(
                longitude = longitude,
                latitude = latitude,
                zoom = zoom,
                animated = if (!mapReady) false else animated
            )
        )
    }

    override fun onMarkerSelected(marker: MarkerData) {
        runWhenMapReady {
        }
    }

    override fun onMapReady() {
        runWhenMapReady {
        }
    }

    override fun onItemsUpdated(bottomMarginPx: Int, items: List<LatLng>, animated: Boolean) {
        // Reuses the cluster path with forceUpdate false, so the fit is queued with animation off
        // and empty lists return early there.
        onClustersLoaded(
            items,
            Insets2(0, 0, 15),
            bottomMarginPx,
            false
        )
    }
}
