/*
 * Shows an order on a map. The presenter pushes a list of MarkerViewItem, and each one is drawn
 * into a bitmap (a drawable plus an optional text label) and handed to the embedded
 * BaseMapFragment as MarkerData. The built markers are kept in markerDataList so the camera can
 * later be fitted around all of them. A floating button switches between focusing the courier and
 * framing the whole route. currentFabState is the icon on screen and nextFabState is kept as its
 * opposite by updateFabIcon and updateNextFabState. onCreateView must run before
 * updateViewItemList, because it sets the button, the legend, the mapper and both FAB states.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.core.context.BaseFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenberel.delivery.client.R
import app.binding.OrderInfoMapFragmentBinding
import com.zenberel.delivery.client.login_ui.person.PresenterProviderFunction
import mapper.MarkerOptionsMapper
import app.insets.BaseMapFragment
import app.insets.MarkerData
import app.insets.MarkerImage
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.model.order.OrderListener
import app.tracking.Tracker

class OrderInfoMapFragment : BaseFragment, OrderInfoMapView {

    private val binding by viewBindingOf(OrderInfoMapFragmentBinding::inflate)

    lateinit var buttonFab: FloatingActionButton
    lateinit var sideAddressLegendLl: LinearLayout
    lateinit var markerOptionsMapper: MarkerOptionsMapper
    /**
     * Null until the presenter first delivers items; onViewCreated uses this to decide whether a
     * default camera position is needed.
     */
    private var viewItems: List<MarkerViewItem>? = null
    /**
     * Position of the first COURIER item in the latest update; the FAB click lambda reads it at
     * tap time.
     */
    private var courierLatLng: LatLng? = null
    private val mapFragment by lazy { childFragmentManager.findFragmentById(R.id.mapFragment) }
    private val presenter by moxyPresenter { PresenterProviderFunction(this, 11).invoke() as OrderInfoMapPresenter }
    /**
     * Lets updateViewItemList frame all markers only once, so later refreshes leave the camera
     * where it is.
     */
    private var firstUpdate = true
    /**
     * Action whose icon the button currently shows; it is set only by updateFabIcon.
     */
    private lateinit var currentFabState: FabState
    /**
     * Normally the opposite of currentFabState; the courier branch compares it before and after
     * updateNextFabState to detect an icon that is out of step.
     */
    private lateinit var nextFabState: FabState

    lateinit var tracker: Tracker

    lateinit var orderListener: OrderListener

    constructor() {}

    private val markerDataList: MutableList<MarkerData> = ArrayList()

    override fun getScreenName(): String {
        return "courier_on_map_screen"
    }

    /**
     * Rebuilds markerDataList from scratch on every call, so it holds only the latest items.
     */
    override fun updateViewItemList(viewItems: List<MarkerViewItem>) {
        this.viewItems = viewItems
        mapView().onMapReady()
        markerDataList.clear()
        for (markerViewItem in viewItems) {
            val density = markerOptionsMapper.density
            val res = markerOptionsMapper.resource
            val drawable = res.getDrawable(markerViewItem.imageId)
            // The bitmap and the bounds both use iconWidth/iconHeight in dp times density (e.g.
            // 40 dp at density 2 gives 80 px), falling back to the drawable's intrinsic size.
            val iconWidth = markerViewItem.imageWidth
            val width = if (iconWidth == null) drawable.intrinsicWidth else (iconWidth * density).toInt()
            val iconHeight = markerViewItem.imageHeight
            val height = if (iconHeight == null) drawable.intrinsicHeight else (iconHeight * density).toInt()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            val label = markerViewItem.imageText
            if (label != null) {
                val paint = Paint()
                // SRC mode writes the text pixels over the icon instead of blending them, so with
                // alpha 100 of 255 those pixels become partly see-through rather than tinted.
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                // With density 2 the text is 36 px tall and its baseline sits at 46 px; a
                // two-character label on an 80 px icon starts at x = 40 - 2*5*2 = 20.
                paint.textSize = 18 * density
                paint.textScaleX = 1.0f
                val labelColorRes = markerViewItem.imageTextColorRes
                paint.color = if (labelColorRes != null) res.getColor(labelColorRes) else Color.BLACK
                paint.alpha = 100
                paint.isAntiAlias = true
                // Roughly centres the label horizontally over the icon
                canvas.drawText(label, width.toFloat() / 2 - label.length * 5.0f * density, 23 * density, paint)
            }
            val markerImage = MarkerImage(bitmap, PointF(0.5f, 0.5f))
            val latLng = markerViewItem.latLng
            val title = res.getString(markerViewItem.title)
            // A text body wins over bodyResourceId; when neither is set, the marker has no
            // description.
            var description = markerViewItem.body
            if (description == null) {
                val descriptionRes = markerViewItem.bodyResourceId
                description = if (descriptionRes != null) res.getString(descriptionRes) else null
            }
            val markerData = MarkerData(markerImage, latLng.latitude, latLng.longitude, title, description)
            // Each marker is passed to the map fragment's onMarkerSelected as soon as it is built,
            // and is also stored for later framing.
            mapView().onMarkerSelected(markerData)
            markerDataList.add(markerData)
        }
        var courierPresent = false
        // Only the first COURIER item counts, and its position is kept for the button.
        for (viewItem in viewItems) {
            if (viewItem.type == MarkerViewItem.Type.COURIER) {
                courierPresent = true
                courierLatLng =
                    viewItem.latLng
                break
            }
        }
        if (courierPresent) {
            // After onCreateView both states are ROUTE. Here next becomes COURIER, the two differ,
            // so the icon switches to COURIER and next returns to ROUTE. On later updates next
            // already opposes current, updateNextFabState changes nothing, and the icon is left
            // alone.
            val oldFabState = nextFabState
            updateNextFabState()
            val newFabState = nextFabState
            if (oldFabState != newFabState) {
                updateFabIcon(nextFabState)
                updateNextFabState()
            }
            buttonFab.setOnClickListener {
                presenter.onFabTap(currentFabState)
                // Alternates between focusing the courier and showing the whole route
                val latLng = courierLatLng
                if (currentFabState == FabState.COURIER && latLng != null) {
                    mapView().onItemsUpdated(0, listOf(latLng), false)
                } else {
                    updateMarkers()
                }
                // After acting, the icon flips to the other action, so successive taps alternate
                // between courier focus and the full route.
                updateFabIcon(nextFabState)
                updateNextFabState()
            }
        } else {
            // Without a courier only the route view applies: next is forced to ROUTE, the icon is
            // switched if needed, and a tap just frames all markers.
            val newFabState =
                FabState.ROUTE
            nextFabState = newFabState
            if (currentFabState != newFabState) {
                updateFabIcon(newFabState)
            }
            buttonFab.setOnClickListener { updateMarkers() }
        }
        var containsSideAddresses = false
        for (viewItem in viewItems) {
            if (viewItem.type === MarkerViewItem.Type.SIDE_ADDRESS) {
                containsSideAddresses = true
                break
            }
        }
        // The legend is shown only when at least one item is a SIDE_ADDRESS.
        sideAddressLegendLl.visibility = if (containsSideAddresses) View.VISIBLE else View.GONE
        if (firstUpdate) {
            updateMarkers()
            firstUpdate = false
        }
    }

    override fun setDefaultMapPosition(lat: Double, lng: Double, zoom: Float) {
        mapView().onCameraMoved(lat, lng, zoom, false)
    }

    /**
     * Fits the camera around every stored marker with 28 dp of padding; if that attempt throws, it
     * retries with no padding.
     */
    private fun updateMarkers() {
        val marketDataList: List<MarkerData> = markerDataList
        try {
            val padding: Int = dpToPxFromFragment(28)
            mapView().onItemsUpdated(
                padding, marketDataList.map { LatLng(it.lat, it.lng) }, false
            )
        } catch (ex: Exception) {
            mapView().onItemsUpdated(
                0, marketDataList.map { LatLng(it.lat, it.lng) }, false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the presenter for a default camera position only while no items have been
        // delivered.
        if (viewItems == null) {
            presenter.onDefaultMapPositionRequired()
        }
    }

    /**
     * Casts the child fragment found under R.id.mapFragment; the cast fails if that fragment is
     * missing or of another type.
     */
    private fun mapView(): BaseMapFragment {
        return mapFragment as BaseMapFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        buttonFab = binding.buttonFab
        sideAddressLegendLl = binding.sideAddressLegendLl
        // Both states start as ROUTE; updateViewItemList relies on this to detect the first
        // appearance of a courier.
        updateFabIcon(FabState.ROUTE)
        nextFabState =
            FabState.ROUTE
        // Screen density from the window's display metrics lets MarkerOptionsMapper supply the
        // dp-to-pixel factor used when drawing markers.
        val displayMetrics = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(
            displayMetrics
        )
        markerOptionsMapper =
            MarkerOptionsMapper(displayMetrics.density, resources)
        return binding.root
    }

    override fun getNavigationIconRes(): Int? {
        return R.drawable.ic_arrow_back_24
    }

    /**
     * Shows the icon for fabState and records it as currentFabState; it needs buttonFab to be set
     * and an attached activity.
     */
    private fun updateFabIcon(fabState: FabState) {
        val drawableIcon: Drawable?
        val newState: FabState
        val fab = buttonFab
        val activity = requireActivity()
        when (fabState) {
            FabState.COURIER -> {
                drawableIcon = ContextCompat.getDrawable(activity, R.drawable.ic_button_courier_48)
                newState =
                    FabState.COURIER
            }
            FabState.ROUTE -> {
                drawableIcon = ContextCompat.getDrawable(activity, R.drawable.ic_button_route_48)
                newState =
                    FabState.ROUTE
            }
        }
        fab.setImageDrawable(drawableIcon)
        currentFabState = newState
    }

    /**
     * Sets nextFabState to the opposite of what is shown; call it after updateFabIcon so the two
     * stay opposite.
     */
    private fun updateNextFabState() {
        val oldFabState = currentFabState
        nextFabState = if (oldFabState === FabState.COURIER) FabState.ROUTE else FabState.COURIER
    }

    enum class FabState {
        COURIER, ROUTE
    }
}
