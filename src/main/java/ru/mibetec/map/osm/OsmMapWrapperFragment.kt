/*
 * Hosts an osmdroid map inside a BaseMapFragment and turns the base class's map callbacks into
 * actions that run now or wait until the map is ready. onCreate loads or seeds the process-wide
 * osmdroid Configuration from the "osm" preferences before any view exists. onViewCreated builds
 * the map, its controller, the marker overlay and the listeners, and onDestroyView drops them
 * again. Marker, camera, cluster and overlay requests all pass through runWhenReady, which checks
 * the ready flag and otherwise queues them in pendingActions. Padding changes resize the map view
 * so that its center sits in the middle of the unpadded area.
 */
package ru.mibetec.map.osm

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.updateLayoutParams

import com.google.android.gms.maps.model.LatLng

import java.io.File
import java.util.LinkedList

import logging.Logger
import app.insets.BaseMapFragment
import app.insets.Insets2
import app.insets.MarkerData
import markeroverlay.MarkerOverlay

import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.util.StorageUtils
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapController
import org.osmdroid.views.overlay.OverlayManager as MapOverlayManager

import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.fromHtml
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.notification_center.details.DetailsValueSupplier
import ru.mibetec.map.osm.databinding.OsmMapWrapperFragmentBinding

class OsmMapWrapperFragment : BaseMapFragment() {

    /**
     * Created in onViewCreated and cleared in onDestroyView. MoveMapAction dereferences it with
     * !!, so that action must run only while the view exists.
     */
    var mapController: MapController? = null
    /**
     * The ring marker built in onViewCreated. onMarkerSelected moves it and onMapIdle takes it off
     * the map. It is null outside the view's lifetime.
     */
    var markerOverlay: MarkerOverlay? = null
    /**
     * Gate read by runWhenReady and by the animation checks in onClustersLoaded and onCameraMoved.
     * onDestroyView resets it to false, so later requests are queued instead of touching a
     * destroyed view.
     */
    @JvmField
    var ready = false

    /**
     * Holds the most recent move or zoom as a fresh action object. MoveMapAction and
     * ZoomToBoundsAction each overwrite it when they run.
     */
    @JvmField
    var pendingAction: Function0<*>? = null

    /**
     * Latest insets from onPaddingChanged, in the same pixel units as the container height.
     * updateMapLayout offsets the map by them.
     */
    var topPadding = 0
    var bottomPadding = 0

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Actions submitted through runWhenReady while ready is false, kept in submission order.
     */
    @JvmField
    val pendingActions = LinkedList<Function0<*>>()

    val binding: OsmMapWrapperFragmentBinding by viewBindingOf(OsmMapWrapperFragmentBinding::inflate)

    /**
     * Decides whether onViewCreated adds the marker overlay. Once onMapIdle clears it, later views
     * of this fragment are built without the overlay.
     */
    var overlayAttached = true

    /**
     * The marker move runs at once or later through runWhenReady. invalidate asks the map to
     * redraw, so the overlay is drawn at its new point.
     */
    override fun onMarkerSelected(marker: MarkerData) {
        runWhenReady {
            markerOverlay?.location = GeoPoint(marker.lat, marker.lng)
            binding.map.invalidate()
        }
    }

    override fun onClustersLoaded(
        coords: List<LatLng>,
        padding: Insets2,
        mapControls: Int,
        isMapFocused: Boolean,
    ) {
        // LatLngBounds.Builder.build throws when no point was included. An empty list is therefore
        // only logged and never reaches ZoomToBoundsAction.
        if (coords.isEmpty()) {
            Logger.log("OSM", DetailsValueSupplier(18))
            return
        }
        // Evaluated at call time, so a request made before the map is ready jumps without
        // animation even if it runs later from the queue. mapControls becomes the action's padding
        // and isMapFocused its keepZoom flag. The padding insets are not used here.
        val animated = ready && isMapFocused
        runWhenReady(ZoomToBoundsAction(this, coords, animated, mapControls, isMapFocused))
    }

    override fun onCameraMoved(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
        // Same rule as onClustersLoaded: animation needs both ready and the caller's flag, and
        // both are checked now rather than when a queued action finally runs.
        val animated = ready && animate
        runWhenReady(OsmMapMoveAction(this, animated, latitude, longitude, zoom, animate))
    }

    override fun onMapReady() {
        // Runs the overlay action immediately if the map is ready, otherwise queues it like every
        // other request.
        runWhenReady(OsmMapOverlayAction(this, 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prepares the process-wide osmdroid Configuration before the map view is inflated. On the
        // first run, with no stored base path, it picks writable storage and stores the chosen
        // paths and then every current setting under osmdroid.* keys. On later runs it reads those
        // keys back, using the current values as defaults. Finally it caps the tile cache to the
        // space the disk can hold.
        fun extraInitializeOsm(ctx: Context) {
            val prefs = ctx.getSharedPreferences("osm", Context.MODE_PRIVATE)
            val osmConfig = Configuration.getInstance()
            val additionalHttpRequestProperties =
                osmConfig.additionalHttpRequestProperties
            // The user agent starts as the package name with the version code appended, for
            // example name/42. If the package lookup fails, the bare package name is kept.
            var userAgentValue: String? = ctx.packageName
            try {
                val packageInfo =
                    ctx.packageManager.getPackageInfo(userAgentValue!!, 128)
                userAgentValue += "/" + packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
            }
            osmConfig.userAgentValue = userAgentValue
            // The stored base path marks that settings were saved before, and its presence selects
            // loading over saving.
            if (!prefs.contains("osmdroid.basePath")) {
                var basePath = osmConfig.osmdroidBasePath
                var tileCacheDir = osmConfig.osmdroidTileCache
                // Falls back to an osmdroid folder in app-private storage when the default folder
                // is missing or not writable. Only that fallback creates the tiles directory here.
                if (!basePath.exists() || !StorageUtils.isWritable(basePath)) {
                    basePath = File(ctx.filesDir, "osmdroid")
                    tileCacheDir = File(basePath, "tiles")
                    tileCacheDir.mkdirs()
                }
                // This first commit stores only the two paths. The second editor below writes them
                // again together with every other setting.
                prefs.edit().run {
                    putString("osmdroid.basePath", basePath.absolutePath)
                    putString("osmdroid.cachePath", tileCacheDir.absolutePath)
                    apply()
                }
                osmConfig.osmdroidBasePath = basePath
                osmConfig.osmdroidTileCache = tileCacheDir
                // Overrides the versioned user agent set above, so the bare package name is what
                // gets stored.
                osmConfig.userAgentValue = ctx.packageName
                prefs.edit().run {
                    putString("osmdroid.basePath", osmConfig.osmdroidBasePath.absolutePath)
                    putString("osmdroid.cachePath", osmConfig.osmdroidTileCache.absolutePath)
                    putBoolean("osmdroid.DebugMode", osmConfig.isDebugMode)
                    putBoolean("osmdroid.DebugDownloading", osmConfig.isDebugMapTileDownloader)
                    putBoolean("osmdroid.DebugMapView", osmConfig.isDebugMapView)
                    putBoolean("osmdroid.DebugTileProvider", osmConfig.isDebugTileProviders)
                    putBoolean(
                        "osmdroid.HardwareAcceleration",
                        osmConfig.isMapViewHardwareAccelerated
                    )
                    putBoolean(
                        "osmdroid.TileDownloaderFollowRedirects",
                        osmConfig.isMapTileDownloaderFollowRedirects
                    )
                    putString("osmdroid.userAgentValue", osmConfig.userAgentValue)
                    // Removes header keys stored by an earlier save, so headers no longer in the
                    // configuration do not come back on the next load.
                    for (key in prefs.all.keys) {
                        if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                            remove(key)
                        }
                    }
                    for ((key1, value) in additionalHttpRequestProperties) {
                        putString("osmdroid.additionalHttpRequestProperty.$key1", value)
                    }
                    putLong("osmdroid.gpsWaitTime", osmConfig.gpsWaitTime)
                    // Short settings are widened with toInt for storage and narrowed back with
                    // toShort when loaded.
                    putInt("osmdroid.cacheMapTileCount", osmConfig.cacheMapTileCount.toInt())
                    putInt("osmdroid.tileDownloadThreads", osmConfig.tileDownloadThreads.toInt())
                    putInt("osmdroid.tileFileSystemThreads", osmConfig.tileFileSystemThreads.toInt())
                    putInt(
                        "osmdroid.tileDownloadMaxQueueSize",
                        osmConfig.tileDownloadMaxQueueSize.toInt()
                    )
                    putInt(
                        "osmdroid.tileFileSystemMaxQueueSize",
                        osmConfig.tileFileSystemMaxQueueSize.toInt()
                    )
                    putLong("osmdroid.ExpirationExtendedDuration", osmConfig.expirationExtendedDuration)
                    // A null override gets no key at all. The load branch only touches the
                    // override when the key exists.
                    val tmp = osmConfig.expirationOverrideDuration
                    if (tmp != null) {
                        putLong("osmdroid.ExpirationOverride", tmp)
                    }
                    putInt("osmdroid.ZoomSpeedDefault", osmConfig.animationSpeedDefault)
                    putInt("osmdroid.animationSpeedShort", osmConfig.animationSpeedShort)
                    putBoolean("osmdroid.mapViewRecycler", osmConfig.isMapViewRecyclerFriendly)
                    putInt("osmdroid.cacheTileOvershoot", osmConfig.cacheMapTileOvershoot.toInt())
                    apply()
                }
            } else {
                // Each getter falls back to the value Configuration already holds, so a missing
                // key leaves that setting unchanged.
                osmConfig.osmdroidBasePath =
                    File(
                        prefs.getString(
                            "osmdroid.basePath",
                            osmConfig.osmdroidBasePath.absolutePath
                        )
                    )
                osmConfig.osmdroidTileCache =
                    File(
                        prefs.getString(
                            "osmdroid.cachePath",
                            osmConfig.osmdroidTileCache.absolutePath
                        )
                    )
                osmConfig.isDebugMode =
                    prefs.getBoolean("osmdroid.DebugMode", osmConfig.isDebugMode)
                osmConfig.isDebugMapTileDownloader =
                    prefs.getBoolean("osmdroid.DebugDownloading", osmConfig.isDebugMapTileDownloader)
                osmConfig.isDebugMapView =
                    prefs.getBoolean("osmdroid.DebugMapView", osmConfig.isDebugMapView)
                osmConfig.isDebugTileProviders =
                    prefs.getBoolean("osmdroid.DebugTileProvider", osmConfig.isDebugTileProviders)
                osmConfig.isMapViewHardwareAccelerated =
                    prefs.getBoolean(
                        "osmdroid.HardwareAcceleration",
                        osmConfig.isMapViewHardwareAccelerated
                    )
                osmConfig.userAgentValue =
                    prefs.getString("osmdroid.userAgentValue", ctx.packageName)
                // Headers are rebuilt from scratch: every key with the prefix becomes one header,
                // and substring(39) cuts off the 39-character prefix. For example,
                // osmdroid.additionalHttpRequestProperty.Referer yields the header Referer.
                if (additionalHttpRequestProperties != null) {
                    additionalHttpRequestProperties.clear()
                    val keys = prefs.all.keys
                    for (key2 in keys) {
                        if (key2 != null && key2.startsWith(
                                "osmdroid.additionalHttpRequestProperty."
                            )
                        ) {
                            additionalHttpRequestProperties[key2.substring(39)] =
                                prefs.getString(key2, null)
                        }
                    }
                }
                osmConfig.gpsWaitTime = prefs.getLong("osmdroid.gpsWaitTime", osmConfig.gpsWaitTime)
                // Values are narrowed with toShort. They were stored from shorts, so they
                // round-trip unchanged.
                osmConfig.tileDownloadThreads =
                    prefs.getInt(
                        "osmdroid.tileDownloadThreads",
                        osmConfig.tileDownloadThreads.toInt()
                    )
                        .toShort()
                osmConfig.tileFileSystemThreads =
                    prefs.getInt(
                        "osmdroid.tileFileSystemThreads",
                        osmConfig.tileFileSystemThreads.toInt()
                    )
                        .toShort()
                osmConfig.tileDownloadMaxQueueSize =
                    prefs.getInt(
                        "osmdroid.tileDownloadMaxQueueSize",
                        osmConfig.tileDownloadMaxQueueSize.toInt()
                    )
                        .toShort()
                osmConfig.tileFileSystemMaxQueueSize =
                    prefs.getInt(
                        "osmdroid.tileFileSystemMaxQueueSize",
                        osmConfig.tileFileSystemMaxQueueSize.toInt()
                    )
                        .toShort()
                val expirationExtendedDuration =
                    prefs.getLong(
                        "osmdroid.ExpirationExtendedDuration",
                        osmConfig.expirationExtendedDuration
                    )
                // A negative stored extended duration is clamped to 0 rather than applied.
                if (expirationExtendedDuration < 0L) {
                    osmConfig.expirationExtendedDuration = 0L
                } else {
                    osmConfig.expirationExtendedDuration = expirationExtendedDuration
                }
                osmConfig.isMapViewRecyclerFriendly =
                    prefs.getBoolean("osmdroid.mapViewRecycler", osmConfig.isMapViewRecyclerFriendly)
                osmConfig.animationSpeedDefault =
                    prefs.getInt("osmdroid.ZoomSpeedDefault", osmConfig.animationSpeedDefault)
                osmConfig.animationSpeedShort =
                    prefs.getInt("osmdroid.animationSpeedShort", osmConfig.animationSpeedShort)
                osmConfig.cacheMapTileOvershoot =
                    prefs.getInt(
                        "osmdroid.cacheTileOvershoot",
                        osmConfig.cacheMapTileOvershoot.toInt()
                    )
                        .toShort()
                osmConfig.isMapTileDownloaderFollowRedirects =
                    prefs.getBoolean(
                        "osmdroid.TileDownloaderFollowRedirects",
                        osmConfig.isMapTileDownloaderFollowRedirects
                    )
                // -1 is the sentinel for no override and turns back into null. The key is only
                // read when it is present.
                if (prefs.contains("osmdroid.ExpirationOverride")) {
                    val override = prefs.getLong("osmdroid.ExpirationOverride", -1L)
                    osmConfig.expirationOverrideDuration = override
                    if (override == -1L) {
                        osmConfig.expirationOverrideDuration = null
                    }
                }
            }
            // Example: with 1,000 MB free and a 200 MB cache.db the limit is 1,200 MB. A larger
            // max then shrinks to 1,140 MB and the trim target to 1,080 MB.
            val cacheFile = File(
                "${osmConfig.osmdroidTileCache.absolutePath}${File.separator}cache.db"
            )
            // The existing cache.db counts as available space, since the tile cache already
            // occupies it. A missing file adds 0.
            val cacheSpace = if (cacheFile.exists()) cacheFile.length() else 0L
            val freeSpaceAvail = osmConfig.osmdroidTileCache.freeSpace
            val compensation = (freeSpaceAvail + cacheSpace)
            // cap the tile cache to the space that is actually available
            if (osmConfig.tileFileSystemCacheMaxBytes > compensation) {
                osmConfig.tileFileSystemCacheMaxBytes = (compensation * 0.95).toLong()
                osmConfig.tileFileSystemCacheTrimBytes = (compensation * 0.90).toLong()
            }
            // Runs after all loading, so the user agent read from preferences is replaced by the
            // bare package name on the object Configuration.getInstance() returns.
            Configuration.getInstance().userAgentValue = ctx.packageName
        }
        val ctx = requireContext()

        extraInitializeOsm(ctx)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = binding.root
        return view
    }

    /**
     * Clearing ready sends any request made after this to pendingActions instead of running it.
     * Nulling the controller and overlay lets go of objects tied to the destroyed map view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        ready = false

        mapController = null
        markerOverlay = null
    }

    override fun onPause() {
        super.onPause()
        val olManager = binding.map.overlayManager as MapOverlayManager
        val i = olManager.overlaysReversed().iterator()
        while (i.hasNext()) {
            // nothing is done per overlay
            i.next()
        }
    }

    override fun onResume() {
        super.onResume()
        val olManager = binding.map.overlayManager as MapOverlayManager
        val i = olManager.overlaysReversed().iterator()
        while (i.hasNext()) {
            // nothing is done per overlay
            i.next()
        }
    }

    /**
     * Builds the map once the view exists: tile source, controller, map listener, hidden zoom
     * buttons and pinch zoom, then the marker overlay and the remaining listeners. Each listener
     * receives this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tileSource = TileSourceFactory.DEFAULT_TILE_SOURCE
        binding.map.setTileSource(tileSource)
        // Must exist before any queued MoveMapAction runs, since that action uses mapController
        // with !!.
        mapController = MapController(binding.map)
        binding.map.addMapListener(FragmentHolder(this))

        binding.map.zoomController.setVisibility(
            CustomZoomButtonsController.Visibility.NEVER
        )
        binding.map.setMultiTouchControls(true)

        val context = requireContext()
        // The overlay draws the bitmap taken from the shape_ring drawable with a blue,
        // anti-aliased paint of stroke width 2 pixels.
        val overlay = MarkerOverlay()

        overlay.paint = Paint()
        val myLocationDrawable =
            context.resources.getDrawable(R.drawable.shape_ring) as BitmapDrawable
        overlay.bitmap = myLocationDrawable.bitmap
        overlay.paint.strokeWidth = 2.0f
        overlay.paint.color = Color.BLUE
        overlay.paint.isAntiAlias = true
        markerOverlay = overlay
        // Added only while overlayAttached is true; onMapIdle turns this off for good.
        if (overlayAttached) {
            binding.map.overlays.add(markerOverlay)
        }
        binding.map.touchListeners.add(FragmentOwner(this))
        binding.map.sizeListeners.add(FragmentReference(this))
        binding.map.addOnFirstLayoutListener(MapLayoutListener(this))

        // LinkMovementMethod makes the OpenStreetMap link in the HTML attribution clickable.
        binding.attribution.movementMethod = LinkMovementMethod.getInstance()
        binding.attribution.text =
            "© <a href=\"https://www.openstreetmap.org/copyright\">OpenStreetMap</a> contributors".fromHtml()
    }

    /**
     * Stores the insets and re-centers the map layout on the area between them.
     */
    override fun onPaddingChanged(top: Int, bottom: Int) {
        topPadding = top
        bottomPadding = bottom
        updateMapLayout()
    }

    /**
     * Shifts the attribution vertically by the given value in pixels.
     */
    override fun onZoomChanged(zoomLabel: Float) {
        binding.attribution.translationY = zoomLabel
    }

    /**
     * Clears overlayAttached first so later onViewCreated calls skip the overlay. The marker is
     * removed from the map only when a view exists.
     */
    override fun onMapIdle() {
        overlayAttached = false
        if (view != null) {
            binding.map.overlays.remove(markerOverlay)
        }
    }

    /**
     * Runs the action synchronously on the calling thread when ready, otherwise appends it to
     * pendingActions. This method never runs queued actions itself.
     */
    fun runWhenReady(function: Function0<*>) {
        if (ready) {
            function.invoke()
        } else {
            pendingActions.add(function)
        }
    }

    /**
     * Converts the osmdroid center to a Google Maps LatLng for the shared base class API.
     */
    fun getMapCenterLatLng(): LatLng {
        val center = binding.map.mapCenter
        return LatLng(center.latitude, center.longitude)
    }

    /**
     * Makes the map taller than the container so its center lands in the middle of the unpadded
     * area. Example: height 1000, top 200 and bottom 0 give usefulHeight 800 and mapOffset 200 +
     * 400 - 500 = 100. The map then grows 200 downward to 1200 with bottomMargin -200, and its
     * center sits at 600, the middle of 200..1000.
     */
    fun updateMapLayout() {
        // There is nothing to do before the view exists or before the container has been measured.
        if (view == null || binding.container.height == 0) {
            return
        }
        val usefulHeight =
            (binding.container.height - topPadding - bottomPadding)
        val mapOffset = topPadding + usefulHeight / 2 - binding.container.height / 2
        // A negative offset means the useful middle lies above center, so the map grows upward by
        // twice the offset. For example, top 0 and bottom 200 give -100 and 200 extra pixels
        // above.
        val (topOffset, bottomOffset) = if (mapOffset < 0) {
            Pair(mapOffset * -2, 0)
        } else {
            Pair(0, mapOffset * 2)
        }
        binding.run {
            map.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = -topOffset
                bottomMargin = -bottomOffset
                height = container.height + topOffset + bottomOffset
            }
            val attributionParams = attribution.layoutParams as FrameLayout.LayoutParams
            // Keeps the attribution 4 dp above the bottom inset.
            attributionParams.bottomMargin = dpToPxFromFragment(4) + bottomPadding
            attribution.requestLayout()
        }
    }

    /**
     * The incoming padding is passed as mapControls, which becomes ZoomToBoundsAction's padding.
     * The Insets2 argument is not read by onClustersLoaded.
     */
    override fun onItemsUpdated(padding: Int, points: List<LatLng>, isMapFocused: Boolean) {
        onClustersLoaded(
            coords = points,
            padding = Insets2(0, 0, 15),
            mapControls = padding,
            isMapFocused = isMapFocused
        )
    }
}
