/*
 * Shows a recipient point on a map with a bottom details panel, a popup and a route/courier
 * button, all driven by a Moxy presenter through the RecipientPointMapView callbacks.
 * onViewItemListUpdate draws marker bitmaps from view items and keeps them in markers, which
 * centerCamera later hands to the map controller. The details panel is set up only once the
 * presenter reports the top block height. Until then, showFabCourierRoute only records a request,
 * which onDetailsTopBlockHeightMeasured honours when it attaches the panel. onCreateView must run
 * before any marker update, since it creates the factory that marker drawing depends on.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.zenberel.delivery.client.R
import app.binding.FragmentRecipientPointDetailMapBinding
import app.insets.BaseMapFragment
import app.insets.MarkerData
import app.insets.MarkerImage
import app.marker.map.MarkerBitmapFactory
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import androidx.core.graphics.drawable.toBitmap
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.views.SupportScrollView
import ru.mibetec.base.utils.dpToPxFromResources
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.base.utils.hide as conceal
import ru.mibetec.base.utils.show as reveal

class DetailRecipientPointMapFlowFragment :
    BaseFlowFragment<DetailRecipientPointMapFlowPresenter>(),
    RecipientPointMapView {

    companion object;

    override val containerId = R.id.fragmentContainer

    /**
     * Set when the details panel is attached and read by the panel's scroll-up callback; it stays
     * null until then.
     */
    var scrollView: SupportScrollView? = null

    private var viewItems: List<MarkerViewItem>? = null
    private var markerIconFactory: MarkerBitmapFactory? = null

    /**
     * Markers built by the last item update, which centerCamera reads for their coordinates.
     */
    private val markers = mutableListOf<MarkerData>()

    /**
     * Holds true when the route button was asked for before the details panel was attached, so it
     * can be shown on attach.
     */
    private var panelScrolled = false

    private var routeButtonRequested = false

    private val disposables = CompositeDisposable()

    override val presenter: DetailRecipientPointMapFlowPresenter by moxyPresenter { DetailRecipientPointMapFlowProvider(this, 0).invoke() as DetailRecipientPointMapFlowPresenter }

    private val binding by viewBindingOf(FragmentRecipientPointDetailMapBinding::inflate)

    /**
     * These are lazy because resources can only be read once the fragment is attached; the min
     * height is 200dp + 48dp = 248dp.
     */
    private val minHeightLazy = lazy { resources.dpToPxFromResources(200) + resources.dpToPxFromResources(48) }
    private val routeZoomLazy = lazy { resources.dpToPxFromResources(48) }

    /**
     * This is resolved on first use from the child fragment found at mapContainer, so it must not
     * be touched before that fragment exists.
     */
    private val mapController: BaseMapFragment by lazy { childFragmentManager.findFragmentById(R.id.mapContainer) as BaseMapFragment }

    override fun onDetailsTopBlockHeightMeasured(height: Int) {
        binding.detailsBottomPanel.middlePositionEnabled = true
        binding.detailsBottomPanel.minHeight = minHeightLazy.value
        binding.detailsBottomPanel.middleHeight = height
        binding.detailsBottomPanel.show()
        scrollView = binding.detailsBottomPanel.findViewById(R.id.detailsContent)
        // The panel is only moved to the middle on the first attach or when it already sits there,
        // so a user-chosen expanded or collapsed position survives a later re-measure.
        if (!presenter.detailsAttached || binding.detailsBottomPanel.position == BottomPanel.Position.MIDDLE) {
            binding.detailsBottomPanel.moveToMiddle(animated = false)
            // This shows a route button that showFabCourierRoute deferred because details were not
            // attached yet.
            if (routeButtonRequested) {
                binding.routeCourierButton.show()
            }
            scrollView?.let {
                binding.shadowView.attachTo(it)
            }
            presenter.onDetailsAttached()
        }
    }

    override fun setBottomPanelPosition(position: BottomPanelPosition) {
        when (position) {
            BottomPanelPosition.EXPANDED -> binding.detailsBottomPanel.expand(false)
            BottomPanelPosition.MIDDLE -> binding.detailsBottomPanel.moveToMiddle(false)
            BottomPanelPosition.COLLAPSED -> binding.detailsBottomPanel.collapse(false)
        }
    }

    override fun appendPopup(text: String) = with(binding) {
        helloText.text = text
        helloPopup.reveal()
        popupTail.reveal()
    }

    override fun onViewItemListUpdate(items: List<*>) {
        // Items that are not MarkerViewItem are dropped silently.
        val viewItemList = items.filterIsInstance<MarkerViewItem>()
        this.viewItems = viewItemList
        mapController.onMapReady()
        markers.clear()
        // If the factory has not been created yet, run yields null and no marker is added for the
        // item.
        viewItemList.forEach { viewItem ->
            markerIconFactory
                ?.run {
                    val drawable = resources.getDrawable(viewItem.imageId)
                    val bitmap = Bitmap.createBitmap(
                        drawable.intrinsicWidth,
                        drawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // The sizes in dp override the drawable's intrinsic size; otherwise the
                    // drawable fills the whole bitmap.
                    val width = viewItem.imageWidth?.let { resources.dpToPxFromResources(it) } ?: canvas.width
                    val height = viewItem.imageHeight?.let { resources.dpToPxFromResources(it) } ?: canvas.height
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(canvas)
                    val bodyDrawableId = viewItem.bodyImageResourceId
                    val imageText = viewItem.imageText
                    // A body image takes precedence over text, so imageText is ignored whenever
                    // bodyImageResourceId is set.
                    if (bodyDrawableId != null) {
                        // Icon is centered horizontally and lifted slightly above the marker centre
                        val icon = resources.getDrawable(bodyDrawableId).toBitmap()
                        canvas.drawBitmap(
                            icon,
                            width / 2f - icon.width / 2,
                            height / 2f - icon.height / 2f - 4 * density,
                            iconPaint.value
                        )
                    } else if (imageText != null) {
                        textPaint.value.color = viewItem.imageTextColorRes?.let { resources.getColor(it) } ?: Color.WHITE
                        // x is centred using a rough width of 5*density per character, e.g. width
                        // 80, density 2 and "12" give 40 - 2*5*2 = 20; the baseline sits at
                        // 26*density.
                        canvas.drawText(imageText, width / 2f - imageText.length * 5f * density, 26 * density, textPaint.value)
                    }
                    MarkerData(
                        MarkerImage(bitmap, PointF(0.5f, 0.95f)),
                        viewItem.latLng.latitude,
                        viewItem.latLng.longitude,
                        resources.getString(viewItem.title),
                        viewItem.body ?: viewItem.bodyResourceId?.let { resources.getString(it) }
                    )
                }
                ?.let {
                    mapController.onMarkerSelected(it)
                    markers.add(it)
                }
        }
    }

    override fun setMapPosition(latitude: Double, longitude: Double, zoom: Float, animated: Boolean) {
        mapController.onCameraMoved(latitude, longitude, zoom, animated)
    }

    override fun centerCamera() {
        try {
            // markers are padded by routeZoomLazy (48dp); if that call throws, it is retried with
            // zero padding over the same points.
            mapController.onItemsUpdated(routeZoomLazy.value, markers.map { LatLng(it.lat, it.lng) }, false)
        } catch (e: Exception) {
            mapController.onItemsUpdated(0, markers.map { LatLng(it.lat, it.lng) }, false)
        }
    }

    override fun showFabCourierRoute() {
        // Before the details panel is attached, the button is not shown yet; the request is kept
        // for onDetailsTopBlockHeightMeasured.
        if (presenter.detailsAttached) {
            binding.routeCourierButton.show()
        } else {
            routeButtonRequested = true
        }
    }

    override fun hideFabCourierRoute() {
        // Clearing the flag stops a later attach from showing the button again.
        routeButtonRequested = false
        binding.routeCourierButton.hide()
    }

    override fun hidePopup() {
        binding.helloPopup.conceal()
        binding.popupTail.conceal()
    }

    override fun makeFabRoute() {
        binding.routeCourierButton.setImageResource(R.drawable.ic_my_location)
    }

    override fun makeFabCourier(vehicleTag: VehicleTag) {
        // All large vehicle tags share the bus icon, and any tag not listed falls back to
        // ic_other.
        val imageResId = when (vehicleTag) {
            VehicleTag.CAR -> R.drawable.ic_car
            VehicleTag.MOTORBIKE -> R.drawable.ic_moto
            VehicleTag.BICYCLE -> R.drawable.ic_bike
            VehicleTag.VAN, VehicleTag.PORTER,
            VehicleTag.MINIVAN, VehicleTag.PICKUP, VehicleTag.TRUCK -> R.drawable.ic_bus
            else -> R.drawable.ic_other
        }
        binding.routeCourierButton.setImageResource(imageResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory is created here so that it exists before any marker update draws icons.
        markerIconFactory = MarkerBitmapFactory(resources, 1)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { presenter.onBackPressed() }
        binding.helloCloseButton.setOnClickListener { presenter.onPopupClosePressed() }
        binding.routeCourierButton.setOnClickListener { presenter.onRouteCourierPressed() }
        // This returns true while the details content can still scroll up, and false before
        // scrollView has been found.
        binding.detailsBottomPanel.canChildScrollUpCallback = { _, _ -> scrollView?.canScrollVertically(-1) ?: false }
        binding.detailsBottomPanel
            .onScrollPercentageChange = { percentage -> binding.shadowView.alpha = 1f - percentage }
    }
}
