/*
 * Routes the order map's button clicks. Action 0 is the FAB: it tells the presenter the current
 * state, acts on that state, then flips the state and redraws the FAB. Any other action only shows
 * the route.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import android.view.View

class FabClickListener constructor(
    val fragment: OrderInfoMapFragment,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 is the FAB tap; any other action shows the whole route
        when (actionId) {
            0 -> {
                fragment.presenter.onFabTap(fragment.currentFabState)
                // The state read here is the one from before the tap; COURIER zooms the camera to
                // level 15 on the courier.
                when (fragment.currentFabState) {
                    OrderInfoMapFragment.FabState.COURIER -> {
                        // With no courier position the camera doesn't move, but the state still
                        // flips to ROUTE.
                        fragment.courierLatLng?.run {
                            fragment.mapFragment().setLocation(latitude, longitude, 15.0f, true)
                        }
                        fragment.setFabState(OrderInfoMapFragment.FabState.ROUTE)
                        fragment.updateFab()
                    }
                    OrderInfoMapFragment.FabState.ROUTE -> {
                        fragment.showRoute()
                        fragment.setFabState(OrderInfoMapFragment.FabState.COURIER)
                        fragment.updateFab()
                    }
                }
            }
            else -> {
                fragment.showRoute()
            }
        }
    }
}
