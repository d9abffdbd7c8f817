/*
 * Keeps the order map's markers in step with the data. It loads the order once, listens for order
 * updates and polls the courier's previous points every 30 seconds, keeping the latest of each in
 * order and courierPreviousPointList. Every arrival of either rebuilds the whole marker list from
 * both fields and sends it to the view state, so the last values win whatever order the callbacks
 * come in. Errors are only logged and leave the markers already shown. It also supplies the
 * region's default camera position and tracks FAB taps for analytics.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import app.analytics.Analytics
import com.google.android.gms.maps.model.LatLng
import app.delivery.model.Address
import app.delivery.model.CourierPreviousPoint
import app.analytics.events.TrackingMapTappedEvent
import app.analytics.events.TrackingRouteTapped
import com.zenberel.delivery.client.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import logging.Logger
import app.tracking.RegionRepository
import app.tracking.Tracker
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.base.utils.observeOnMainMaybe
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.model.order.OrderListener
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderDetails
import java.util.concurrent.TimeUnit

/**
 * orderProvider and regionsProvider are cast to OrdersRepository and RegionRepository wherever
 * they are used, so any other implementation fails with a ClassCastException.
 */
class OrderInfoMapPresenter(
    private val orderId: Long,
    private var orderSource: String?,
    private val regionsProvider: Tracker,
    private val orderProvider: OrderListener,
) : BaseMvpPresenter<OrderInfoMapView>() {

    /**
     * Latest order. It is null until the first load, and also whenever the load or an update
     * yields null; while it is null, no address or courier markers are built.
     */
    private var order: OrderDetails? = null
    /**
     * Latest polled points. It stays null until the first poll succeeds, at least 30 seconds after
     * attach.
     */
    private var courierPreviousPointList: List<CourierPreviousPoint>? = null
    private val markerViewItemMapper = OrderInfoMapFragmentHelpers()

    companion object {
        private const val ORDER_ID = "order_id"
        private const val ORDER_SOURCE = "order_source"
        // This is both the initial delay and the period of the poll: 30,000 ms.
        private val MAP_DATA_UPDATE_MS = TimeUnit.SECONDS.toMillis(30)

        // The callbacks as OrderInfoMapPresenterFunction calls them: static, the presenter first, returning a value.
        @JvmStatic fun onOrderLoaded(presenter: OrderInfoMapPresenter, order: OrderDetails?): Any = presenter.onOrderLoaded(order)
        @JvmStatic fun onCourierPointsLoaded(presenter: OrderInfoMapPresenter, points: List<CourierPreviousPoint>): Any =
            presenter.onCourierPointsLoaded(points)
        @JvmStatic fun onOrderChanged(presenter: OrderInfoMapPresenter, order: OrderDetails?): Any = presenter.onOrderChanged(order)
        @JvmStatic fun onCourierPointsPoll(presenter: OrderInfoMapPresenter, tick: Long?): Any = presenter.onCourierPointsPoll(tick)
    }

    /**
     * The three streams run independently. The one-shot load and the update stream both write
     * order, so whichever arrives last decides the markers.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        (
            (orderProvider as OrdersRepository).findOrderMaybe(orderId)
                .observeOnMainMaybe()
                .subscribe(::onOrderLoaded, ::onOrderLoadError)
        ).disposeOnDestroy()
        (
            (orderProvider as OrdersRepository).observeOrderUpdates(orderId)
                .observeOnMainObservable()
                .subscribe(::onOrderChanged, ::onOrderUpdateError)
        ).disposeOnDestroy()
        (
            Observable.interval(
                MAP_DATA_UPDATE_MS,
                MAP_DATA_UPDATE_MS,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
                .subscribe(::onCourierPointsPoll)
        ).disposeOnDestroy()
    }

    private fun onOrderLoaded(order: OrderDetails?) {
        this.order = order
        mapViewItemList()
    }

    private fun onOrderChanged(order: OrderDetails?) {
        this.order = order
        mapViewItemList()
    }

    private fun onOrderLoadError(e: Throwable) {
        Logger.e { orderErrorMessage() }
    }

    private fun onOrderUpdateError(e: Throwable) {
        Logger.e { orderUpdateErrorMessage() }
    }

    private fun onCourierPointsError(e: Throwable) {
        Logger.e { courierPointsErrorMessage() }
    }

    private fun onCourierPointsLoaded(courierPreviousPointList: List<CourierPreviousPoint>) {
        this.courierPreviousPointList = courierPreviousPointList
        mapViewItemList()
    }

    /**
     * Runs on the computation thread that drives the interval, and the tick value is ignored. The
     * response is switched to the main thread before it replaces the stored point list outright.
     */
    private fun onCourierPointsPoll(tick: Long?) {
        (orderProvider as OrdersRepository).api.getCourierPreviousPoints(orderId)
            .map { it.points.map(::CourierPreviousPoint) }
            .observeOnMainSingle()
            .subscribe(::onCourierPointsLoaded, ::onCourierPointsError)
            .also { it.disposeOnDestroy() }
    }

    /**
     * Rebuilds every marker from scratch. Take addresses A (visited), B and C (not visited) on an
     * active order with two polled points: the list becomes A#1, point, point, B#2, C#3, then the
     * courier.
     */
    private fun mapViewItemList() {
        val orderDetailsResponse = order
        val previousPoints = courierPreviousPointList

        // Side points draw at 24 by 24, while address markers use 32 wide by 50 high.
        val sideAddressImageSize = 24
        val viewItemList = ArrayList<MarkerViewItem>()
        val addresses = ArrayList<Address>()
        if (orderDetailsResponse != null) {
            addresses.addAll(orderDetailsResponse.addresses)
        }
        val sidePoints = ArrayList<CourierPreviousPoint>()
        // Side points are shown only for an active order with a non-empty point list.
        if (orderDetailsResponse != null && orderDetailsResponse.statusCategory == Order.Status.Category.ACTIVE &&
            previousPoints != null && previousPoints.isNotEmpty()
        ) {
            sidePoints.addAll(previousPoints)
        }

        // The courier's previous points go right before the first address not yet visited
        var sidePointsAdded = false
        // Numbers count every address from 1, visited or not; side points get no number.
        var addressNumber = 1
        for (address in addresses) {
            val visited = address.visitedDateTime != null
            // If every address is visited, or there are no addresses, the side points never
            // appear.
            if (!visited && sidePoints.isNotEmpty() && !sidePointsAdded) {
                for (point in sidePoints) {
                    viewItemList.add(
                        MarkerViewItem(
                            latLng = LatLng(point.latitude, point.longitude),
                            title = R.string.order_info_map_title_3,
                            imageId = R.drawable.ic_marker_pickup,
                            imageHeight = sideAddressImageSize,
                            imageWidth = sideAddressImageSize,
                            type = MarkerViewItem.Type.SIDE_ADDRESS,
                            bodyResourceId = R.string.order_info_map_body_resource_id,
                        )
                    )
                }
                // This flag makes the points go in only before the first unvisited address, not
                // before each one.
                sidePointsAdded = true
            }
            // Each address must carry coordinates; a null latitude or longitude throws here.
            viewItemList.add(
                MarkerViewItem(
                    latLng = LatLng(address.latitude!!, address.longitude!!),
                    title = R.string.order_info_map_title_1,
                    imageId = if (visited) R.drawable.ic_marker_point_visited else R.drawable.ic_marker_point,
                    imageHeight = 50,
                    imageWidth = 32,
                    type = if (visited) {
                        MarkerViewItem.Type.ORDER_ADDRESS_VISITED
                    } else {
                        MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
                    },
                    imageText = addressNumber.toString(),
                    body = address.addressString,
                )
            )
            addressNumber++
        }

        if (orderDetailsResponse != null) {
            val courier = orderDetailsResponse.courier
            if (courier != null) {
                val latitude = courier.latitude
                val longitude = courier.longitude
                // A missing position, or a latitude or longitude of exactly zero, leaves the
                // courier marker out.
                if (latitude != null && longitude != null && latitude != 0.0 && longitude != 0.0) {
                    viewItemList.add(
                        MarkerViewItem(
                            latLng = LatLng(latitude, longitude),
                            title = R.string.order_info_map_title_2,
                            imageId = R.drawable.ic_marker_courier,
                            imageHeight = null,
                            imageWidth = null,
                            type = MarkerViewItem.Type.COURIER,
                            body = courier.name,
                        )
                    )
                }
            }
        }

        // Sends the full list every time, even when it is empty.
        viewState.updateViewItemList(viewItemList)
    }

    private fun courierPointsErrorMessage() = "Failed to get previous courier points"

    private fun orderErrorMessage() = "Failed to get order"

    private fun orderUpdateErrorMessage() = "Failed to handle order update"

    /**
     * Reads centre and zoom from the selected region. If any of them is missing, it only triggers
     * a refresh of the regions resource, and the view gets no position from this call.
     */
    fun onDefaultMapPositionRequired() {
        val latitude = (regionsProvider as RegionRepository).selectedRegion().mapCenterLat
        val longitude = (regionsProvider as RegionRepository).selectedRegion().mapCenterLng
        val zoom = (regionsProvider as RegionRepository).selectedRegion().initialZoom

        if (latitude != null && longitude != null && zoom != null) {
            viewState.setDefaultMapPosition(
                latitude, longitude, zoom.toFloat()
            )
        } else {
            (regionsProvider as RegionRepository).regionsNetworkResource.update()
        }
    }

    /**
     * Only tracks the tap. The fragment's FAB listener calls this before switching state, so the
     * event records the state the user tapped.
     */
    fun onFabTap(state: OrderInfoMapFragment.FabState) {
        // Each state maps to its own event, and both events carry the order id as text and the
        // order source.
        when (state) {
            OrderInfoMapFragment.FabState.COURIER -> Analytics.trackEvent(
                TrackingMapTappedEvent(orderId.toString(), orderSource)
            )
            OrderInfoMapFragment.FabState.ROUTE -> Analytics.trackEvent(
                TrackingRouteTapped(orderId.toString(), orderSource)
            )
        }
    }
}
