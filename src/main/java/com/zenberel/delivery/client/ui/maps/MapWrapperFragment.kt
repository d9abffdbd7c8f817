/*
 * Hosts a map chosen by the map engine in the app client config and forwards every map call to it.
 * The inner fragment is created lazily on the first getMapFragment() call. That call reads the
 * injected config, so injection in onAttach has to happen first. onViewCreated then adds the inner
 * fragment to the child fragment manager inside R.id.map_fragment. The wrapper's own layout only
 * provides that container, and each BaseMapFragment override delegates to the inner instance.
 */
package com.zenberel.delivery.client.ui.maps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.insets.BaseMapFragment
import app.insets.GeoPointWithZoom
import app.insets.Insets2
import app.insets.MarkerData
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentMapWrapperBinding
import com.google.android.gms.maps.model.LatLng
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.appconfig.client.local.MapEngine

class MapWrapperFragment : BaseMapFragment(), HasAndroidInjector {
    /**
     * Inflated by the viewBindingOf delegate. Its root becomes this fragment's view and contains
     * the map_fragment container.
     */
    private val binding by viewBindingOf(FragmentMapWrapperBinding::inflate)

    /**
     * Filled by AndroidSupportInjection in onAttach and returned from androidInjector(), so
     * fragments hosted here can be injected through this host.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @Inject
    lateinit var appConfigProvider: AppConfigProvider

    /**
     * The provider is read once, on first access. appConfigProvider must be assigned before the first
     * getMapFragment() call, and later config changes do not swap the implementation.
     */
    private val mapFragmentLazy: Lazy<BaseMapFragment> = lazy {
        when (appConfigProvider.getAppClientConfig().mapEngine) {
            MapEngine.DGIS -> return@lazy ru.mibetec.map.dgis.DoubleGisWrapperFragment()
            MapEngine.GOOGLE -> return@lazy map.MapFragment()
            MapEngine.OSM -> return@lazy ru.mibetec.map.osm.OsmMapWrapperFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so appConfigProvider is assigned before anything
        // can read mapFragmentLazy.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores its own children, and a view rebuilt
        // on return from the back stack keeps the map added, so the map is only added once.
        if (savedInstanceState == null && !getMapFragment().isAdded) {
            // The tag "wrapper" identifies the inner map among the children of
            // childFragmentManager.
            childFragmentManager.beginTransaction()
                .add(R.id.map_fragment, getMapFragment(), "wrapper")
                .commit()
        }
    }

    /**
     * Returns the same instance on every call. If the first call comes before onViewCreated, the
     * instance is created there but is not added yet.
     */
    fun getMapFragment(): BaseMapFragment {
        return mapFragmentLazy.value
    }

    /**
     * This override and those below pass their arguments unchanged to the inner fragment, creating
     * it on first use.
     */
    override fun onMapReady() {
        getMapFragment().onMapReady()
    }

    public override fun onCameraMoved(lat: Double, lng: Double, zoom: Float, fromUserGesture: Boolean) {
        getMapFragment().onCameraMoved(lat, lng, zoom, fromUserGesture)
    }

    override fun onZoomChanged(zoom: Float) {
        getMapFragment().onZoomChanged(zoom)
    }

    /**
     * The listener goes straight to the inner fragment, and the wrapper keeps no copy of it.
     */
    override fun setOnCameraChange(value: (GeoPointWithZoom) -> Unit) {
        getMapFragment().setOnCameraChange(value)
    }

    override fun setOnMarkerClick(value: (MarkerData) -> Boolean) {
        getMapFragment().setOnMarkerClick(value)
    }

    override fun onItemsUpdated(zoom: Int, clusters: List<LatLng>, animate: Boolean) {
        getMapFragment().onItemsUpdated(zoom, clusters, animate)
    }

    public override fun onClustersLoaded(points: List<LatLng>, insets: Insets2, expectedZoom: Int, onlyMoving: Boolean) {
        getMapFragment().onClustersLoaded(points, insets, expectedZoom, onlyMoving)
    }

    override fun onPaddingChanged(top: Int, bottom: Int) {
        getMapFragment().onPaddingChanged(top, bottom)
    }

    override fun onMapIdle() {
        getMapFragment().onMapIdle()
    }

    override fun onMarkerSelected(marker: MarkerData) {
        getMapFragment().onMarkerSelected(marker)
    }
}
