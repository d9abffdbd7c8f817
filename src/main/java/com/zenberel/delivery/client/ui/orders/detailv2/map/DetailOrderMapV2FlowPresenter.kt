/*
 * Drives the map part of an order-detail screen: it sets the inner root screen, keeps the order
 * details, item list and courier-time label in step with the order, and toggles the floating
 * button between courier and route modes. The order is read through the coordinator on every
 * access, while side addresses, the shown vehicle tag, first-render and button state live in this
 * presenter. On first attach it subscribes to order changes, refreshes the order on a 30-second
 * poll, and renders the initial camera, map state, warning, time label and details. Rendering
 * after each poll runs through loadSideAddresses, and the order stream re-renders through
 * onOrderChanged.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowContract
import io.reactivex.Observable
import logging.Logger
import app.nav.ScreenRouter
import resources.StringResources
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.OrderOpenedEvent
import ru.mibetec.model.analytics.events.RouteClosedEvent
import ru.mibetec.model.analytics.events.RouteRequestedEvent
import ru.mibetec.model.order.OrderProvider
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.SideAddress
import ru.mibetec.model.region.RegionsProvider
import ru.mibetec.model.vehicle_type.VehicleTypeProvider
import ru.mibetec.model.vehicle_type.local.VehicleTag
import schedulers.SchedulerProvider
import text.StringProvider
import app.core.time.Clock2 as Clock
import java.util.concurrent.TimeUnit

class DetailOrderMapV2FlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactoryContract: ScreenFactoryContract,
    private val coordinator: DetailOrderMapActions,
    private val orderProvider: OrderProvider,
    private val regionsProvider: RegionsProvider,
    private val vehicleTypesProvider: VehicleTypeProvider,
    private val strings: StringProvider,
    private val settings: OrderSettings,
    private val clock: Clock,
    private val dateFormatter: DateFormatter
) : BaseMoxyFlowPresenter<DetailOrderMapV2FlowView>(innerRouter), FullscreenDetailOrderV2FlowContract {

    /**
     * Stays null until the first side-address result arrives, so renderOrderList can be called
     * with null, for example from an order change that comes before that result.
     */
    private var sideAddresses: List<SideAddress>? = null
    /**
     * Latched in updateMapState so the vehicle tag is set and the button is shown at most once,
     * even though every poll ends in another updateMapState call.
     */
    private var vehicleTagShown = false
    /**
     * Only stored for the view: set by markRouteDrawn and never cleared here.
     */
    private var routeDrawn = false
    /**
     * Lets renderOrderList show courier markers on its first call only.
     */
    private var firstRender = true
    private var fabState = DetailOrderMapV2FabState.COURIER
    private val listBuilder = OrderListBuilder(vehicleTypesProvider, strings)

    /**
     * Reads the coordinator each time, so every step sees the coordinator's current order rather
     * than a snapshot.
     */
    private val order: Order
        get() = coordinator.order

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        router.newRootScreen(screenFactoryContract.createScreen())

        // Each emission re-renders details, list and time label; an error is logged and, per Rx
        // rules, ends this subscription.
        orderProvider.observe(order.id)
            .O(SchedulerProvider.main())
            .subscribe({ onOrderChanged() }, { Logger.error(it) { "Failed to handle order update" } })
            .addDisposable()

        // Refreshes the order on every tick of the poll interval
        Observable.J(pollIntervalMillis, TimeUnit.MILLISECONDS)
            .subscribe {
                // The refresh result is ignored; new data reaches the screen through the order
                // stream subscribed above.
                orderProvider.refresh(order.id)
                    .subscribe({}, { Logger.error(it) { "Failed to update order" } })
                    .addDisposable()

                // The order is checked on each tick, so side addresses start or stop loading as
                // hasPoints changes.
                if (order.hasPoints) {
                    loadSideAddresses()
                }
            }
            .addDisposable()

        trackOrderOpened()
        updateMapCamera()
        updateMapState()
        showSettingsWarning()
        updateTimeLabel()

        // Loads once right away instead of waiting for the first poll tick.
        if (order.hasPoints) {
            loadSideAddresses()
        }

        viewState.setOrderData(order.details)
    }

    fun setBottomPanelPosition(position: BottomPanelPosition) {
        viewState.setBottomPanel(position)
    }

    private fun updateMapState() {
        // Either coordinate being set and non-zero is enough here
        val hasCoordinates = (order.contact?.latitude != null && order.contact?.latitude != 0.0)
                || (order.contact?.longitude != null && order.contact?.longitude != 0.0)

        // Example: latitude 55.7 with longitude 0.0 passes the check and the button is shown; with
        // both null or zero the button is hidden on every call.
        if (!hasCoordinates) {
            viewState.hideFab()
        } else if (!vehicleTagShown) {
            // Uses the vehicle type's first tag, falling back to UNKNOWN when the type is missing
            // or has no tags.
            val vehicleTag = vehicleTypesProvider
                .getVehicleType(order.vehicleTypeId)?.tags?.firstOrNull() ?: VehicleTag.UNKNOWN
            viewState.setVehicleTag(vehicleTag)
            viewState.showFab()
            vehicleTagShown = true
        }
    }

    private fun showSettingsWarning() {
        if (!settings.isMapEnabled) {
            viewState.showWarning(strings.getString(StringResources.Map_Status_Disabled))
        }
    }

    private fun loadSideAddresses() {
        // Every call opens a new subscription, and each result replaces the whole previous list.
        orderProvider.getSideAddresses(order.id)
            .E(SchedulerProvider.main())
            .subscribe({ results ->
                sideAddresses = results
                renderOrderList()
                updateMapState()
            }, {
                Logger.error(it) { "Failed to update courier previous points" }
            })
            .addDisposable()
    }

    private fun renderOrderList() {
        // sideAddresses may still be null here.
        val items = listBuilder.build(order, sideAddresses)
        viewState.setItems(items)
        if (firstRender) {
            viewState.showCourierMarkers()
            firstRender = false
        }
    }

    private fun updateMapCamera() {
        // The camera moves only when latitude, longitude and zoom are all non-null; otherwise a
        // region update is requested, and this method does not move the camera when that update
        // finishes.
        val latitude = regionsProvider.current.latitude
        val longitude = regionsProvider.current.longitude
        val zoom = regionsProvider.current.zoom
        if (latitude != null
            && longitude != null
            && zoom != null
        ) {
            viewState.moveCamera(
                latitude,
                longitude,
                zoom.toFloat(),
                false
            )
        } else {
            // Starts a region update instead of moving the camera.
            regionsProvider.updater.update()
        }
    }

    private fun onOrderChanged() {
        viewState.setOrderData(order.details)
        renderOrderList()
        updateTimeLabel()
    }

    /**
     * Unlike updateMapState, latitude 55.7 with longitude 0.0 dismisses the label here even though
     * the button is shown.
     */
    private fun updateTimeLabel() {
        // Both coordinates have to be set and non-zero
        val hasCoordinates = (order.contact?.latitude != null && order.contact?.latitude != 0.0)
                && (order.contact?.longitude != null && order.contact?.longitude != 0.0)

        if (hasCoordinates) {
            // The label shows the clock's time at the moment of this call, so it refreshes only on
            // attach and on order changes.
            val time = clock.now()
            val formattedTime = dateFormatter.format(time)
            val message = strings
                .format(StringResources.OrderDetail_CourierToAddressView_Label, mapOf("time" to formattedTime))
            viewState.showTimeLabel(message)
        } else {
            viewState.dismissTimeLabel()
        }
    }

    private fun trackOrderOpened() {
        Analytics.trackEvent(
            OrderOpenedEvent(
                Order.formatId(order.id),
                order.source,
                OrderFormEvents.FormType.from(order.formType)
            )
        )
    }

    fun onMapClicked() {
        coordinator.openMap()
    }

    fun isRouteDrawn() = routeDrawn

    fun markRouteDrawn() {
        routeDrawn = true
    }

    fun onRouteRequested() {
        coordinator.openRoute(order.id)
    }

    /**
     * Stores the hidden hint in settings before dismissing it on screen.
     */
    fun onRouteHintShown() {
        settings.hideRouteHint()
        viewState.dismissRouteHint()
    }

    fun onFabClicked() {
        // Each click flips the state, so clicks alternate between showing the route and returning
        // to courier markers.
        when (fabState) {
            DetailOrderMapV2FabState.COURIER -> {
                Analytics.trackEvent(RouteRequestedEvent(order.id.toString(), order.source))
                viewState.showRoute()
                fabState = DetailOrderMapV2FabState.ROUTE
                // The camera moves only when both contact coordinates are set. The camera
                // zooms to 15 with animation.
                order.contact?.takeIf { it.latitude != null && it.longitude != null }?.let {
                    viewState.moveCamera(
                        lat = it.latitude!!,
                        lng = it.longitude!!,
                        zoom = 15f,
                        animated = true
                    )
                }
            }
            DetailOrderMapV2FabState.ROUTE -> {
                Analytics.trackEvent(RouteClosedEvent(order.id.toString(), order.source))
                // Restores the vehicle tag the same way updateMapState derives it.
                val vehicleTag = vehicleTypesProvider
                    .getVehicleType(order.vehicleTypeId)?.tags?.firstOrNull() ?: VehicleTag.UNKNOWN
                viewState.setVehicleTag(vehicleTag)
                fabState = DetailOrderMapV2FabState.COURIER
                viewState.showCourierMarkers()
            }
        }
    }

    fun onMapReadyInternal() {
        coordinator.showAll()
    }

    /**
     * Forwards the selected index straight to the view.
     */
    override fun onSelectionChanged(index: Int) {
        viewState.selectItem(index)
    }

    companion object {
        /**
         * 30 seconds, which is 30000 ms, between order refreshes.
         */
        private val pollIntervalMillis = TimeUnit.SECONDS.toMillis(30)
    }
}
