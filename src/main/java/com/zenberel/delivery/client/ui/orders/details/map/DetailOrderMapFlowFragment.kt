/*
 * Shows an order's details screen: order markers on a child map fragment, a draggable bottom panel
 * with the details, and floating buttons for chat, courier route, PDF export and Google Maps.
 * Button taps and panel moves go to DetailOrderMapFlowPresenter, which drives the screen back
 * through the DetailOrderMapView methods. Marker lists arrive in onViewItemListUpdate and are
 * cached so centerCamera can fit them. The bottom panel is set up only once
 * onDetailsTopBlockHeightMeasured supplies the top block height. Until the presenter reports
 * details as attached, showing the courier route button is put off through a pending flag.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentOrderDetailMapBinding
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import io.reactivex.disposables.CompositeDisposable
import app.ui.listeners.TouchListener
import app.insets.BaseMapFragment
import app.insets.Insets2
import app.insets.MarkerData
import app.insets.MarkerImage
import app.marker.map.MarkerBitmapFactory
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.views.SupportScrollView
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.isTouchInside
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.visible

class DetailOrderMapFlowFragment : BaseFlowFragment<DetailOrderMapFlowPresenter>(), DetailOrderMapView {
    override val containerId = R.id.details_map_container
    private val binding by viewBindingOf(FragmentOrderDetailMapBinding::inflate)
    /**
     * Created in onCreateView; while it is null, onViewItemListUpdate builds no markers.
     */
    private var markerIconFactory: MarkerBitmapFactory? = null
    override val presenter: DetailOrderMapFlowPresenter by moxyPresenter { DetailOrderMapFlowLazyProvider(this, 0).invoke() as DetailOrderMapFlowPresenter }
    /**
     * The lazy keeps whatever the first lookup returns, so the first access must come after the
     * child map fragment exists; the getter then casts it to BaseMapFragment.
     */
    private val mapRendererLazy = lazy { childFragmentManager.findFragmentById(R.id.details_map) }
    private val mapRenderer: BaseMapFragment
        get() = (mapRendererLazy as Lazy<*>).value as BaseMapFragment
    /**
     * Whether the scroll view currently has the TouchListener, so positionChanged adds or removes
     * it only on transitions; reset in onDestroyView.
     */
    private var _touchListenerAttached = false
    private val minHeightLazy: Lazy<Int> = lazy { DetailOrderMapFlowLazyProvider(this, 1).invoke() as Int }
    private var viewItems: List<MarkerViewItem>? = null
    /**
     * Markers from the latest onViewItemListUpdate, whose coordinates centerCamera fits.
     */
    private val markers = arrayListOf<MarkerData>()
    /**
     * Scrollable content inside the bottom panel, found in onDetailsTopBlockHeightMeasured and
     * cleared in onDestroyView; while it is null, the scroll callbacks do nothing.
     */
    private var _scrollView: SupportScrollView? = null
    /**
     * Set when showFabCourierRoute arrives before details are attached, so
     * onDetailsTopBlockHeightMeasured can show the button later.
     */
    private var _routeCourierPending = false
    private val _disposableStorage = CompositeDisposable()

    /**
     * A courier state maps its vehicle tag to an orange icon: van, truck, pickup, minivan and
     * porter share the truck icon, and any other tag gets the walking icon. All other states use
     * the turn button icon.
     */
    override fun setFabIconState(state: FabIconState) {
        val res = when (state) {
            is Courier -> {
                when (state.tag) {
                    VehicleTag.CAR -> R.drawable.ic_car_orange
                    VehicleTag.MOTORBIKE -> R.drawable.ic_bike_orange
                    VehicleTag.BICYCLE -> R.drawable.ic_bicycle_orange
                    VehicleTag.VAN, VehicleTag.TRUCK, VehicleTag.PICKUP, VehicleTag.MINIVAN, VehicleTag.PORTER -> R.drawable.ic_truck_orange
                    else -> R.drawable.ic_walk_orange
                }
            }
            else -> R.drawable.ic_turn_button
        }

        binding.routeCourierButton.setImageResource(res)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        markerIconFactory = MarkerBitmapFactory(resources, 0)
        return binding.root
    }

    /**
     * Shows the popup together with its tail; hidePopup removes both.
     */
    override fun appendPopup(text: String) {
        binding.body.text = text
        binding.helloPopup.visible()
        binding.popupTail.visible()
    }

    override fun setUpdateTime(updateTimeString: String) {
        binding.mapRefreshedInfoButton.visible()
        binding.mapRefreshedInfoButton.text = updateTimeString
    }

    /**
     * Rebuilds the markers from scratch: the cache is cleared, then each item becomes MarkerData
     * with a generated bitmap paired with the point (0.5, 0.95). Each marker is handed to the map
     * renderer and stored for centerCamera.
     */
    override fun onViewItemListUpdate(itemList: List<MarkerViewItem>) {
        viewItems = itemList
        mapRenderer.onMapReady()
        markers.clear()

        itemList.forEach { viewItem ->
            markerIconFactory?.let { factory ->
                val markerData = viewItem.run {
                    // The body uses the literal body string first, then falls back to the
                    // bodyResourceId string, and is null when both are absent.
                    MarkerData(
                        MarkerImage(
                            factory.createMarkerBitmap(
                                imageId,
                                imageHeight,
                                imageWidth,
                                imageText,
                                imageTextColorRes,
                                bodyImageResourceId
                            ),
                            PointF(0.5f, 0.95f)
                        ),
                        latLng.latitude,
                        latLng.longitude,
                        resources.getString(title),
                        body ?: bodyResourceId?.let { resources.getString(it) }
                    )
                }
                mapRenderer.onMarkerSelected(markerData)
                markers.add(markerData)
            }

        }
    }

    /**
     * The bottom panel's middle height is among the insets, so the result depends on
     * onDetailsTopBlockHeightMeasured having set it. Before any marker update, the list of
     * coordinates is empty.
     */
    override fun centerCamera() {
        mapRenderer.onClustersLoaded(markers.map { LatLng(it.lat, it.lng) }, Insets2(dpToPxFromFragment(56), binding.detailsBottomPanel.middleHeight, 5), dpToPxFromFragment(16), true)
    }

    override fun hideFabCourierRoute() {
        binding.routeCourierButton.hide()
    }

    override fun setBottomPanelPosition(position: BottomPanelPosition) {
        when (position) {
            BottomPanelPosition.EXPANDED -> binding.detailsBottomPanel.expand(false)
            BottomPanelPosition.MIDDLE -> binding.detailsBottomPanel.moveToMiddle(false)
            BottomPanelPosition.COLLAPSED -> binding.detailsBottomPanel.collapse(false)
        }
    }

    override fun setMapPosition(lat: Double, lng: Double, zoom: Float, animate: Boolean) {
        mapRenderer.onCameraMoved(lat, lng, zoom, animate)
    }

    override fun setMessagesCount(count: Int) {
        binding.detailsFabChat.setUnread(count)
    }

    /**
     * Sends each button to its presenter handler, then sets up the bottom panel's scroll and
     * position callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapRenderer.setOnCameraChange { presenter.onCameraIdle() }
        binding.detailsFabOpenGoogleMaps.setOnClickListener { presenter.onOpenGoogleMapsClicked() }
        binding.detailsFabSavePdf.setOnClickListener { presenter.onSaveRouteToPdfClicked() }
        binding.mapRefreshedInfoButton.setOnClickListener { presenter.onUpdateTimePressed() }
        binding.helloPopupButton.setOnClickListener { presenter.onPopupClosePressed() }
        binding.detailsFabChat.setOnClickListener { presenter.onMessagesPressed() }
        binding.routeCourierButton.setOnClickListener { presenter.onRouteCourierPressed() }

        // Captured by the callback below so an offset equal to the last one is not sent to the map
        // renderer again; starting at 0 means an initial 0 is skipped too.
        var lastOffset = 0f
        with(binding.detailsBottomPanel) {
            // The child may take an upward scroll only if the scroll view can still scroll up
            // (direction -1) and the touch is inside it; with no scroll view yet this gives false.
            canChildScrollUpCallback = { _, event ->
                _scrollView?.run { canScrollVertically(-1) && isTouchInside(event) } ?: false
            }
            onScrollPercentageChange = setOnScrollPercentageChange@{ offsetPercentage ->
                if (offsetPercentage == lastOffset) return@setOnScrollPercentageChange
                mapRenderer.onScrollPercentageChanged(offsetPercentage)
                lastOffset = offsetPercentage
            }

            onPositionChangedCallback = this@DetailOrderMapFlowFragment::positionChanged
        }
    }

    override fun showFabCourierRoute() {
        if (presenter.detailsAttached) binding.routeCourierButton.show() else _routeCourierPending = true
    }

    /**
     * The measured top block height becomes the panel's middle height, which centerCamera later
     * uses.
     */
    override fun onDetailsTopBlockHeightMeasured(topBlockHeight: Int) {
        binding.detailsBottomPanel.run {
            middlePositionEnabled = true
            minHeight = minHeightLazy.value
            middleHeight = topBlockHeight
            show()
            _scrollView = findViewById(R.id.scrollable_content)
            // Once details are attached, a later measurement stops here unless the panel is at
            // MIDDLE. At MIDDLE, the attach steps below run again.
            if (presenter.detailsAttached && position != BottomPanel.Position.MIDDLE) return@run

            moveToMiddle(false)

            // Shows the route button that showFabCourierRoute deferred.
            if (_routeCourierPending) binding.routeCourierButton.show()
            _scrollView?.let { binding.bottomPanelTopBlock.attachTo(it) }
            // Here the presenter's detailsAttached gates showFabCourierRoute, the scroll reset in
            // positionChanged and the early return above.
            presenter.onDetailsAttached()
        }
    }

    /**
     * Drops the view-bound scroll view and marks the touch listener as gone, so a recreated view
     * starts without them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _scrollView = null
        _touchListenerAttached = false
    }

    override fun onDestroy() {
        super.onDestroy()
        _disposableStorage.dispose()
    }

    /**
     * At MIDDLE or COLLAPSED the content scrolls back to the top (only once details are attached)
     * and a TouchListener is installed; at EXPANDED it is removed. Because of the flag, moving
     * from MIDDLE to COLLAPSED installs nothing new.
     */
    private fun positionChanged(it: BottomPanel.Position, fromUser: Boolean) {
        if (it == BottomPanel.Position.MIDDLE || it == BottomPanel.Position.COLLAPSED) {
            if (presenter.detailsAttached) {
                _scrollView?.run { smoothScrollTo(0, 0) }
            }

            if (!_touchListenerAttached) {
                _scrollView?.setOnTouchListener(TouchListener(2))
                _touchListenerAttached = true
            }
        } else if (_touchListenerAttached) {
            _scrollView?.setOnTouchListener(null)
            _touchListenerAttached = false
        }

        // Every panel position is reported to the presenter whether or not the user caused it;
        // fromUser is not read.
        when (it) {
            BottomPanel.Position.EXPANDED -> presenter.setDetailsBottomPanelPosition(BottomPanelPosition.EXPANDED)
            BottomPanel.Position.MIDDLE -> presenter.setDetailsBottomPanelPosition(BottomPanelPosition.MIDDLE)
            BottomPanel.Position.COLLAPSED -> presenter.setDetailsBottomPanelPosition(BottomPanelPosition.COLLAPSED)
        }

    }

    override fun hidePopup() {
        binding.helloPopup.gone()
        binding.popupTail.gone()
    }

    override fun hideUpdateTime() {
        binding.mapRefreshedInfoButton.gone()
    }
    companion object
}
