/*
 * Wraps a camera-state property so that every assignment, even of an equal value, rebuilds the map
 * item list, recenters the map, updates the floating button icon and logs an analytics event.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import app.analytics.Analytics
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CameraStateDelegate(
    initialValue: DetailOrderMapFlowPresenter.CameraState,
    private val presenter: DetailOrderMapFlowPresenter
) : ObservableProperty<DetailOrderMapFlowPresenter.CameraState>(initialValue) {
    /**
     * Runs after the new value is stored, so reads of the property during these calls return
     * newValue.
     */
    override fun afterChange(
        property: KProperty<*>,
        oldValue: DetailOrderMapFlowPresenter.CameraState,
        newValue: DetailOrderMapFlowPresenter.CameraState
    ) {
        presenter.mapViewItemList()
        presenter.reCenterMap()
        presenter.viewState.setFabIconState(presenter.toFabIconState(newValue))
        Analytics.trackEvent(presenter.toAnalyticsEvent(newValue))
    }
}
