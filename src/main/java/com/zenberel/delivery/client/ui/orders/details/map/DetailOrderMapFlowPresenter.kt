/*
 * Drives the order tracking map screen: it watches one order and turns its addresses, the
 * courier's position and the courier's previous points into map markers and view commands.
 * onFirstViewAttach starts three streams: order updates from the repository, a periodic reload
 * timer, and debounced camera-idle intents that re-center the map. Each order update refreshes the
 * messages count, the courier/route button, the markers and the update-time label. The camera
 * state (COURIER or ROUTE) decides whether previous courier points are drawn. Every read of order
 * goes to coordinator.order again, so each step sees the coordinator's current value.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import app.analytics.Analytics
import app.analytics2.AnalyticsEvent
import app.analytics.events.ActiveMapTapped
import app.analytics.events.TrackingMapTappedEvent
import app.analytics.events.TrackingRouteTapped
import android.annotation.SuppressLint
import appconfig.AppConfigProvider
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragmentFactory
import com.zenberel.delivery.client.ui.orders.details.details.DetailsTopBlockHeightListener
import ru.mibetec.base.formatter.date.DateFormatter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.localization.Strings
import logging.Logger
import app.nav.ScreenRouter
import app.navigation.ActivityScreenImpl
import com.github.terrakok.cicerone.androidx.Creator
import app.delivery.model.CourierPreviousPoint
import org.joda.time.Duration
import app.tracking.RegionRepository as RegionsProvider
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.OrderDetails
import ru.mibetec.model.vehicle_type.local.VehicleTag
import app.scheduling.AppSchedulers
import com.zenberel.delivery.client.login_ui.ScreenFactoryContract as DetailOrdersScreenFactoryContract
import app.core.time.Clock2
import vehicletypes.VehicleTypesSource as VehicleTypesProvider
import vehicletypes.VehicleTypesSource
import java.util.concurrent.TimeUnit

class DetailOrderMapFlowPresenter(
        innerRouter: ScreenRouter,
        private val screenFactoryContract: DetailOrdersScreenFactoryContract,
        private val coordinator: DetailOrderMapNavigator,
        private val orderProvider: OrdersRepository,
        private val regionsProvider: RegionsProvider,
        private val vehicleTypesProvider: VehicleTypesProvider,
        private val strings: Strings,
        private val settings: DetailOrderMapRouteListener,
        private val clock: Clock2,
        private val dateFormatter: DateFormatter,
        private val appConfigProvider: AppConfigProvider,
        private val markerViewItemMapper: VehicleIconResolver,
) : BaseMoxyFlowPresenter<DetailOrderMapView>(innerRouter), DetailsTopBlockHeightListener {

    /**
     * Kept even in COURIER state, so switching to ROUTE can draw the points without reloading
     * them; while it is empty, switching to ROUTE is refused.
     */
    private var courierPreviousPoints: List<CourierPreviousPoint> = emptyList()
    /**
     * UNDEFINED only seeds the subject; the filter after the debounce lets just RESET through.
     */
    private val cameraResetIntents = BehaviorSubject.createDefault(CameraIntent.UNDEFINED)
    /**
     * Set to true only by onDetailsAttached; nothing in this class sets it back to false.
     */
    var detailsAttached: Boolean = false
        private set
    /**
     * Lets mapViewItemList center the camera only the first time a changed marker list is pushed.
     */
    private var isFirstUpdate = true
    /**
     * Each rebuilt list is compared with this one element by element, so the view gets
     * onViewItemListUpdate only when the markers differ.
     */
    private var lastMarkerModelList: List<MarkerViewItem> = emptyList()

    /**
     * Every assignment rebuilds the markers, even when the value is unchanged, because ROUTE adds
     * the previous courier points and COURIER drops them; the route button then shows the new state.
     */
    private var currentCameraState by CameraStateDelegate(CameraState.COURIER, this)

    override fun onDetailsTopBlockHeightMeasured(measuredHeight: Int) {
        viewState.onDetailsTopBlockHeightMeasured(measuredHeight)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Replaces the inner screen with the order details before any map work starts.
        innerRouter.backAndReplace(DetailOrderFragmentFactory(false, 0))

        // Any order change reruns onOrderUpdated on the main thread; an error is logged and ends
        // this subscription.
        orderProvider.observeOrderUpdates(order.orderId)
                .observeOnMain()
                .subscribe(
                        { onOrderUpdated() },
                        { Logger.logError(it) { "Failed to handle order update" } }
                ).disposeBeforeDestroy()

        // Read once, so a later config change does not alter the running timer; for 15000 ms the
        // first reload comes after 15 s and then every 15 s.
        val refreshIntervalMillis = orderStatusAutoRefreshInterval.millis
        Observable.interval(
                refreshIntervalMillis,
                refreshIntervalMillis,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
        )
                .subscribe {
                    // fetchOrder ignores the loaded value, so the screen changes only if the
                    // repository reports the change through observeOrderUpdates.
                    fetchOrder()
                    // Runs on the computation thread; loadSideAddressesList moves to the main
                    // thread before it touches any state.
                    if (order.isUndelivered) loadSideAddressesList()
                }
                .disposeBeforeDestroy()
        // Each camera-idle event pushes RESET, and debounce waits cameraResetInterval after the
        // last one: with the default 30 s the map re-centers 30 s after the user stops moving it,
        // and a newer idle event restarts the wait. The initial UNDEFINED also passes the debounce
        // but is dropped by the filter.
        cameraResetIntents
                .doOnNext { intent -> Logger.log("MAP") { "pre-debounced intent: $intent" } }
                .debounce(
                        cameraResetInterval.millis,
                        TimeUnit.MILLISECONDS,
                        AppSchedulers.defaultScheduler
                )
                .doOnNext { intent -> Logger.log("MAP") { "debounced intent: $intent" } }
                .filter { it == CameraIntent.RESET }
                .observeOnMain()
                .doOnNext { intent -> Logger.log("MAP") { "pre-consumed intent: $intent" } }
                .subscribe { reCenterMap() }
                .disposeBeforeDestroy()

        trackMapOpenEvent()
        onDefaultMapPositionRequired()
        updateRouteCourierRouteCourier()
        displayPopupIfNeeded()
        refreshUpdateTimeLabel()
        // Previous points are requested only while the order is undelivered; otherwise the list
        // stays as it was.
        if (order.isUndelivered) loadSideAddressesList()
        viewState.setMessagesCount(order.unreadMessagesCount)
    }

    private fun displayPopupIfNeeded() {
        // Shown on each attach until onPopupClosePressed stores popupShown = true.
        if (!settings.popupShown) viewState.appendPopup(strings.getString(R.string.tracking_popup))
    }

    private fun fetchOrder() {
        orderProvider.loadOrder(order.orderId)
                .subscribe(
                        { },
                        { Logger.logError(it) { "Failed to update order" } }
                )
                .disposeBeforeDestroy()
    }

    /**
     * Read from the client config on every access; a missing or non-numeric entry such as "abc"
     * gives 30 s, while "10" gives 10 s.
     */
    private val cameraResetInterval: Duration
        get() = appConfigProvider.getAppClientConfig().entries["order_details_camera_reset_interval_seconds"]
                ?.toLongOrNull()
                ?.let { Duration.standardSeconds(it) }
                ?: Duration.standardSeconds(30)

    private val order: OrderDetails
        get() = coordinator.order

    private val orderStatusAutoRefreshInterval: Duration
        get() = appConfigProvider.getAppServerConfig().orderStatusAutoRefreshInterval

    @SuppressLint("CheckResult")
    private fun loadSideAddressesList() {
        // On success the stored points are replaced and the markers and button are rebuilt; on
        // failure the previous list is left as it was.
        orderProvider
                .api
                .getCourierPreviousPoints(order.orderId)
                .map { response -> response.points.map(::CourierPreviousPoint) }
                .observeOnMain()
                .subscribe(
                        { courierPreviousPoints ->
                            this.courierPreviousPoints = courierPreviousPoints
                            mapViewItemList()
                            updateRouteCourierRouteCourier()
                        },
                        { Logger.logError(it) { "Failed to update courier previous points" } }
                )
                .disposeBeforeDestroy()
    }

    /**
     * Builds markers in this order: order addresses numbered from 1, with the previous courier
     * points inserted once before the first unvisited address, then the courier if both of its
     * coordinates are known. Example: addresses A (visited), B and C with two previous points in
     * ROUTE state give A=1, point, point, B=2, C=3, courier. If every address is visited, the
     * previous points are not added at all.
     */
    internal fun mapViewItemList(
    ) {
        val courierPoints = when (currentCameraState) {
            CameraState.COURIER -> emptyList()
            CameraState.ROUTE -> courierPreviousPoints
        }
        val order = this.order
        val finalList = ArrayList<MarkerViewItem>()
        // Even in ROUTE state, the previous points are dropped once the order is no longer
        // undelivered.
        val sidePoints = if (order.isUndelivered) courierPoints else emptyList()

        var number = 1
        var sidePointsAdded = false
        for (address in order.addresses) {
            val visited = address.hasVisitedDateTime
            val started = address.isExecutionStarted
            // Previous courier points are shown once, before the first address not yet visited
            if (!visited && sidePoints.isNotEmpty() && !sidePointsAdded) {
                for (point in sidePoints) {
                    finalList.add(
                            MarkerViewItem(
                                    LatLng(point.latitude, point.longitude),
                                    R.string.order_info_map_title_3,
                                    R.drawable.ic_marker_side_address,
                                    17,
                                    14,
                                    MarkerViewItem.Type.SIDE_ADDRESS,
                                    null,
                                    null,
                                    null,
                                    null
                            )
                    )
                }
                sidePointsAdded = true
            }
            // Every address must have coordinates; a null latitude or longitude throws here.
            val position = LatLng(address.latitude!!, address.longitude!!)
            // Visited takes precedence over started, so an address with both flags gets the
            // visited icon and type.
            val icon = if (visited) R.drawable.ic_marker_address_visited else if (started) R.drawable.ic_marker_address_started else R.drawable.ic_marker_address_not_visited
            val type = if (visited) {
                MarkerViewItem.Type.ORDER_ADDRESS_VISITED
            } else if (started) {
                MarkerViewItem.Type.ORDER_ADDRESS_STARTED
            } else {
                MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
            }
            // Only order addresses are numbered; side points and the courier get no label.
            val label = number.toString()
            number++
            finalList.add(
                    MarkerViewItem(
                            position,
                            R.string.order_info_map_title_1,
                            icon,
                            46,
                            39,
                            type,
                            label,
                            if (!visited && !started) R.color.detail_order_legend_label_color else null,
                            address.addressString,
                            if (visited) R.drawable.ic_marker_visited_check else null
                    )
            )
        }

        val courier = order.courier
        if (courier != null) {
            val longitude = courier.longitude
            val latitude = courier.latitude
            // A courier that lacks either coordinate gets no marker.
            if (latitude != null && longitude != null) {
                val courierIcon = markerViewItemMapper.getVehicleIcon(order.vehicleTypeId)
                finalList.add(
                        MarkerViewItem(
                                LatLng(latitude, longitude),
                                R.string.order_info_map_title_2,
                                R.drawable.ic_marker_address_started,
                                null,
                                null,
                                MarkerViewItem.Type.COURIER,
                                null,
                                null,
                                courier.name,
                                courierIcon
                        )
                )
            }
        }

        // The view is updated only when the list changed, so timer ticks with the same data cause
        // no redraw. An empty first list equals the initial value, so no update or centering
        // happens until the first non-empty list.
        if (finalList != lastMarkerModelList) {
            viewState.onViewItemListUpdate(finalList)
            lastMarkerModelList = finalList

            if (isFirstUpdate) {
                viewState.centerCamera()
                isFirstUpdate = false
            }
        }
    }

    /**
     * Stays COURIER while no previous points are loaded, so ROUTE never shows an empty route; the
     * assignment still goes through the delegate.
     */
    fun onRouteCourierPressed() {
        currentCameraState = when (currentCameraState) {
            CameraState.COURIER -> if (courierPreviousPoints.isEmpty()) CameraState.COURIER else CameraState.ROUTE
            CameraState.ROUTE -> CameraState.COURIER
        }
    }

    fun onUpdateTimePressed() {
        coordinator.openLegend()
    }

    fun onPopupClosePressed() {
        settings.popupShown = true
        viewState.hidePopup()
    }

    fun onMessagesPressed() {
        coordinator.fromMapToOrderMessages(order.orderId)
    }

    fun onBackPressed() {
        coordinator.onMapBackPressed()
    }

    fun onOpenGoogleMapsClicked() {
        val addresses = order.addresses
        // The addresses are captured now; the intent is built later, when the router creates the
        // activity screen.
        innerRouter.navigateTo(ActivityScreenImpl(Creator { googleMapsRouteIntent(addresses) }))
    }

    fun onSaveRouteToPdfClicked() {
        val order = this.order
        // The order is captured here, so the PDF uses the order as it was at the time of the
        // click.
        innerRouter.navigateTo(ActivityScreenImpl(Creator { context -> routePdfIntent(context, order) }))
    }

    fun onCameraIdle() {
        // Called on each camera stop; the debounced chain in onFirstViewAttach turns only the last
        // event of a burst into a re-center.
        cameraResetIntents.onNext(CameraIntent.RESET)
    }

    fun onDetailsAttached() {
        detailsAttached = true
    }

    fun setDetailsBottomPanelPosition(position: BottomPanelPosition) {
        viewState.setBottomPanelPosition(position)
    }

    /**
     * Positions the map without animation only when the selected region has center and zoom; if
     * any of them is null it only requests a region refresh and does not retry here.
     */
    private fun onDefaultMapPositionRequired() {
        val latitude = regionsProvider.selectedRegion().mapCenterLat
        val longitude = regionsProvider.selectedRegion().mapCenterLng
        val zoom = regionsProvider.selectedRegion().initialZoom

        if (latitude != null && longitude != null && zoom != null) {
            viewState.setMapPosition(
                    latitude,
                    longitude,
                    zoom.toFloat(),
                    false
            )
        } else {
            regionsProvider.regionsNetworkResource.update()
        }
    }

    /**
     * The label time is when this update was handled, taken from the clock, not the time of the
     * courier's position.
     */
    private fun onOrderUpdated() {
        viewState.setMessagesCount(order.unreadMessagesCount)
        updateRouteCourierRouteCourier()
        mapViewItemList()
        refreshUpdateTimeLabel()
    }

    internal fun reCenterMap() {
        viewState.centerCamera()
    }

    private fun refreshUpdateTimeLabel() {
        // A coordinate of exactly 0.0 counts as missing, so the label is hidden for such a
        // courier.
        if (order.courier?.latitude != null &&
                order.courier?.latitude != 0.0 &&
                order.courier?.longitude != null &&
                order.courier?.longitude != 0.0) {
            viewState.setUpdateTime(
                    strings.formatString(
                            R.string.tracking_label_update_at,
                            mapOf("time" to dateFormatter.formatTimeInZone(clock.now2(), null))
                    )
            )
        } else {
            viewState.hideUpdateTime()
        }
    }

    internal fun toAnalyticsEvent(state: CameraState): AnalyticsEvent {
        // COURIER maps to the map-tapped event and ROUTE to the route-tapped event, both with the
        // order id as a string.
        return when (state) {
            CameraState.COURIER -> TrackingMapTappedEvent(
                    order.orderId.toString(), order.orderSourceApplicationType
            )
            CameraState.ROUTE -> TrackingRouteTapped(
                    order.orderId.toString(), order.orderSourceApplicationType
            )
        }
    }

    /**
     * In COURIER state the button shows the courier's vehicle, using the first tag of its type, or
     * UNKNOWN when the type or its tags are missing; in ROUTE it shows ButtonState.COURIER.
     */
    internal fun toFabIconState(state: CameraState): FabIconState {
        return when (state) {
            CameraState.COURIER -> {
                val vehicleType = VehicleTypesSource.findById(vehicleTypesProvider.vehicleTypes, order.vehicleTypeId)
                Courier(vehicleType?.tags?.firstOrNull() ?: VehicleTag.UNKNOWN)
            }
            CameraState.ROUTE -> ButtonState.COURIER
        }
    }

    private fun trackMapOpenEvent() {
        Analytics.trackEvent(
                ActiveMapTapped(
                        order.orderId.toString(),
                        order.orderSourceApplicationType,
                        OrderFormEvents.FormType.fromOrderFormType(order.formType)
                )
        )
    }

    private fun updateRouteCourierRouteCourier() {
        // The button is hidden while the courier has no location, whatever the camera state.
        if (order.courier?.location() == null) {
            viewState.hideFabCourierRoute()
        } else {
            viewState.setFabIconState(toFabIconState(currentCameraState))
            viewState.showFabCourierRoute()
        }
    }

    enum class CameraIntent {
        RESET,
        UNDEFINED
    }

    enum class CameraState {
        COURIER, ROUTE // default, careful: courier could be null for some time
    }
}
