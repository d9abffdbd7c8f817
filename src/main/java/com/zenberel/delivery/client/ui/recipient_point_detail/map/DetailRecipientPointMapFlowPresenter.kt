/*
 * Drives a map screen for one recipient point, which it always reads from the coordinator. On the
 * first view attach it opens the details screen in the inner router, moves the map to the region
 * default, and sets up the courier fab and the popup. It then subscribes to the point's data and
 * refreshes it every 30 seconds. Each update rebuilds the markers and fab state, and the view is
 * redrawn only when the markers change. The panel callbacks read detailsAttached and report panel
 * positions back through setDetailsBottomPanelPosition.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import android.annotation.SuppressLint
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderFragmentFactory
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapRouteListener
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.TopBlockHeightListener
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.localization.Strings
import logging.Logger as Log
import app.nav.ScreenRouter
import app.delivery.model.RecipientPoint
import app.tracking.RegionRepository as RegionsProvider
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.observeOnMainObservable
import ru.mibetec.model.order.RecipientPointsRepository
import ru.mibetec.model.vehicle_type.local.VehicleTag

class DetailRecipientPointMapFlowPresenter(innerRouter: ScreenRouter,
                                           private val screenFactoryContract : DetailRecipientPointMapScreen,
                                           private val coordinator : DetailRecipientPointMapListener,
                                           private val recipientPointProvider : RecipientPointsRepository,
                                           private val regionsProvider : RegionsProvider,
                                           private val strings : Strings,
                                           private val settings: DetailOrderMapRouteListener)
    :
        BaseMoxyFlowPresenter<RecipientPointMapView>
        (innerRouter), TopBlockHeightListener {

    companion object{
        /**
         * 30 seconds, or 30000 ms; used as both the first delay and the period of the refresh
         * timer.
         */
        private val MAP_DATA_UPDATE_MS = TimeUnit.SECONDS.toMillis(30)
        private fun recipientPointErrorMessage() = "Failed to update recipient point"
    }

    /**
     * Tracks whether the fab is visible, so repeated updates do not reset its icon or call show
     * again.
     */
    private var isFabShowing = false
    private val markerViewItemMapper = StringsHolder(strings)
    private var isFirstUpdate = true
    private var lastMarkerModelList : List<MarkerViewItem> = emptyList()
    /**
     * Read by DetailPanelPositionCallback to decide whether to scroll the details back to the top;
     * it stays false until onDetailsAttached is called.
     */
    val detailsAttached : Boolean
        get() = isDetailsAttached
    private var isDetailsAttached = false

    private val recipientPoint : RecipientPoint
        get() = coordinator.getRecipientPoint()

    private var currentFabState = DetailRecipientPointMapFabState.COURIER

    override fun onDetailsTopBlockHeightMeasured(measuredHeight: Int) = viewState.onDetailsTopBlockHeightMeasured(measuredHeight)

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        innerRouter.backAndReplace(DetailOrderFragmentFactory(false, 1))

        onDefaultMapPositionRequired()
        appendFabRouteCourierIfNeeded()
        displayPopupIfNeeded()

        bindRecipientPoint()
    }

    fun onBackPressed() = coordinator.onMapBackPressed()
    fun onPopupClosePressed() {
        // Stored in settings, so displayPopupIfNeeded skips the popup the next time the screen
        // opens.
        settings.popupShown = true
        viewState.hidePopup()
    }
    fun onUpdateTimePressed() = coordinator.openLegend()

    fun setDetailsBottomPanelPosition(position: BottomPanelPosition) = viewState.setBottomPanelPosition(position)

    fun onDetailsAttached() {
        isDetailsAttached = true
    }

    fun onRouteCourierPressed() {
        // Toggles between two states. From COURIER, the fab switches to the route icon and the
        // camera moves to the courier at zoom 15, but only if a courier location exists. From
        // ROUTE, the fab switches back to the courier icon and the camera recenters.
        when(currentFabState){
            DetailRecipientPointMapFabState.COURIER ->{
                viewState.makeFabRoute()
                currentFabState = DetailRecipientPointMapFabState.ROUTE
                recipientPoint.courier?.location()?.apply {
                    viewState.setMapPosition(latitude,longitude,15f,true)
                }
            }
            DetailRecipientPointMapFabState.ROUTE ->{
                viewState.makeFabCourier(VehicleTag.UNKNOWN)
                currentFabState = DetailRecipientPointMapFabState.COURIER
                viewState.centerCamera()

            }
        }
    }

    @SuppressLint("CheckResult")
    private fun bindRecipientPoint(){
        val recipientPointId = recipientPoint.id
        // The cached point with the same id, if there is one, is shown before the network load
        // finishes.
        val recipientPointFromCache = recipientPointProvider.recipientPointsResource.cachedData()?.firstOrNull{
            it.id == recipientPointId
        }
        // Cached point goes first, then the loaded one; a load error falls back to the cached point
        val pointResourceObs = if(recipientPointFromCache != null) {
            Observable.just(recipientPointFromCache)
                .concatWith(recipientPointProvider.loadRecipientPoint(recipientPointId))
                .onErrorReturnItem(recipientPointFromCache)
        } else {
            // With no cached point, a load error reaches logLoadFailure and ends the stream, so
            // pointsChanged is never subscribed.
            recipientPointProvider.loadRecipientPoint(recipientPointId).toObservable()
        }

        // concatWith subscribes to pointsChanged only after the initial emissions complete; only
        // changes with this point's id get through.
        pointResourceObs.concatWith(recipientPointProvider.pointsChanged.filter { it.id == recipientPointId })
            .observeOnMainObservable()
            .subscribe({
                refreshOnRecipientPointChange(it)
            },{
                logLoadFailure(it)
            }).disposeBeforeDestroy()

        // The loaded value is ignored here and a failure is only logged. The timer runs on the
        // computation scheduler and is disposed with the presenter.
        Observable.interval(MAP_DATA_UPDATE_MS,MAP_DATA_UPDATE_MS,TimeUnit.MILLISECONDS,Schedulers.computation()).subscribe {
            refreshRecipientPoint()
        }.disposeBeforeDestroy()
    }

    private fun refreshOnRecipientPointChange(recipientPoint : RecipientPoint){
        // Reads the coordinator's recipientPoint, not the emitted value, to rebuild the markers
        // and the fab.
        mapViewItemList()
        appendFabRouteCourierIfNeeded()
    }

    private fun displayPopupIfNeeded(){
        if(!settings.popupShown){
            viewState.appendPopup(strings.getString(R.string.recipient_point_popup))
        }
    }

    private fun appendFabRouteCourierIfNeeded(){
        // The fab is hidden only when both coordinates are null or 0.0. For example, latitude 0.0
        // with longitude 37.6 still shows the fab.
        if((recipientPoint.courier?.latitude == null || recipientPoint.courier?.latitude == 0.0) &&
            (recipientPoint.courier?.longitude == null || recipientPoint.courier?.longitude == 0.0)){
            viewState.hideFabCourierRoute()
            isFabShowing = false
            return
        }
        if(!isFabShowing){
            viewState.makeFabCourier(VehicleTag.UNKNOWN)
            viewState.showFabCourierRoute()
            isFabShowing = true
        }
    }

    @SuppressLint("CheckResult")
    private fun refreshRecipientPoint(){
        recipientPointProvider.loadRecipientPoint(recipientPoint.id).subscribe({
        }, {
            logUpdateFailure(it)
        })
    }

    private fun mapViewItemList(){
        val recipientPoint = recipientPoint
        val markerList = ArrayList<MarkerViewItem>()

        var isStarted = recipientPoint.isExecutionStarted
        var isVisitedBy = recipientPoint.isVisited
        // Throws if the point has no latitude or longitude.
        val markPosition = LatLng(recipientPoint.latitude!!,recipientPoint.longitude!!)

        // Visited takes priority over started. A point that is both visited and started gets the
        // unfilled icon, the VISITED type and the check glyph.
        val drawableResource: Int =
            if (isVisitedBy) R.drawable.ic_order_finish_unfilled
            else if (isStarted) R.drawable.ic_order_finish_disabled
            else R.drawable.ic_order_finish_active

        val origin = 46f
        val markerOffsetY = 39
        val markerTextResource = R.string.recipient_point_marker

        val markerType = if (isVisitedBy) MarkerViewItem.Type.ORDER_ADDRESS_VISITED
        else if(isStarted) MarkerViewItem.Type.ORDER_ADDRESS_STARTED else MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
        val markerNumber = 1.toString()

        val isConditionMet = isVisitedBy || isStarted
        // A null textColor is used for visited or started points; a point that is neither gets the
        // disabled address color.
        var textColor = if(isConditionMet) null else R.color.orderItemAddressTextDisabled
        var textStatus : String = recipientPoint.status.name

        var fontAwesomeStatus = if(isVisitedBy) R.drawable.fa_check_white else null

        markerList.add(MarkerViewItem(markPosition,markerTextResource,drawableResource,origin.toInt(),markerOffsetY,markerType,
            markerNumber,textColor,textStatus,fontAwesomeStatus))

        val courier = recipientPoint.courier
        if(courier != null){
            val lng = courier.longitude
            val lat = courier.latitude
            // The courier marker is added only when both coordinates are non-null; unlike the fab
            // check, a 0.0 value still gets a marker.
            if(lat != null && lng != null){
                val courierMapPosition = LatLng(lat, lng)
                markerList.add(
                    MarkerViewItem(courierMapPosition,R.string.courier_marker,
                        R.drawable.ic_order_finish_disabled,null,null,MarkerViewItem.Type.COURIER,
                        null,null,courier.name,R.drawable.ic_map_courier))

            }
        }
        // The list is compared by List equality, so the view is updated only when the markers
        // differ from the last list sent. The camera centers once, on the first list that is sent.
        if(markerList != lastMarkerModelList){
            viewState.onViewItemListUpdate(markerList)
            lastMarkerModelList = markerList
            if(isFirstUpdate){
                viewState.centerCamera()
                isFirstUpdate = false
            }
        }
    }

    private fun onDefaultMapPositionRequired(){
        val lat = regionsProvider.selectedRegion().mapCenterLat
        val lng = regionsProvider.selectedRegion().mapCenterLng
        val zoom = regionsProvider.selectedRegion().initialZoom
        // If any of the three values is missing, a regions update is requested and the map is left
        // unmoved; otherwise the map jumps there without animation.
        if(lat == null || lng == null || zoom == null) {
            regionsProvider.regionsNetworkResource.update()
        }
        else {
            viewState.setMapPosition(lat, lng, zoom.toFloat(), false)
        }
    }

    private fun logUpdateFailure(e : Throwable){
        Log.error(e) { recipientPointErrorMessage() }
    }

    private fun logLoadFailure(e : Throwable){
        Log.error(e) { recipientPointErrorMessage() }
    }
}
